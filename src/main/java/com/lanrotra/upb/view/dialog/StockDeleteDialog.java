/*
 * A yes/no dialog with a title and an optional message line. Each button notifies an optional
 * listener and then closes the dialog.
 */
package com.lanrotra.upb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrotra.upb.R;

public class StockDeleteDialog extends Dialog {
    Context context;
    onDisListener listener;
    TextView tvTitle;
    TextView tvContent;

    /**
     * Without a listener, both buttons only dismiss the dialog.
     */
    public StockDeleteDialog(Context context,String title,String content) {
        super(context, R.style.dialog);
        this.context=context;
        setContentView(R.layout.dialog_stockdelete);
        ButterKnife.bind(this);
        tvTitle.setText(title);
        // TextUtils.isEmpty is true for both null and "", so a missing message hides the view with
        // GONE. GONE removes the view's space instead of leaving a blank line.
        if (!TextUtils.isEmpty(content)){
            tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
        }else {
            tvContent.setVisibility(View.GONE);
        }
    }
    /**
     * Same setup as the three-argument constructor. The listener is read only on a click, so
     * storing it after binding is enough.
     */
    public StockDeleteDialog(Context context,String title,String content,onDisListener listener) {
        super(context, R.style.dialog);
        this.context=context;
        setContentView(R.layout.dialog_stockdelete);
        ButterKnife.bind(this);
        this.listener=listener;
        tvTitle.setText(title);
        if (!TextUtils.isEmpty(content)){
            tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
        }else {
            tvContent.setVisibility(View.GONE);
        }
    }
    public void onCancle(){
        if (listener!=null)
            listener.ondigCancle();
        dismiss();
    }
    /**
     * The listener is told before dismiss, so it runs while the dialog is still showing.
     */
    public void onComfirm(){
        if (listener!=null)
            listener.ondigComfirm();
        dismiss();
    }

    public interface onDisListener{
        void ondigComfirm();
        void ondigCancle();
    }

}
