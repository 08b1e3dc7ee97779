/*
 * A two-button dialog that shows a remaining count passed in by the caller and reports the pressed
 * button to an optional onDisListener. Each constructor inflates dialog_buke, binds views through
 * BuKeDialog$$ViewBinder, and then writes the count line. This order means tvContent is set by the
 * time setText runs.
 */
package com.lanrotra.upb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrotra.upb.R;

public class BuKeDialog extends Dialog {
    Context context;
    onDisListener listener;
    public BuKeDialog(Context context,String count) {
        super(context, R.style.dialog);
        this.context = context;
        setContentView(R.layout.dialog_buke);
        ButterKnife.bind(this);
        // count is concatenated as given, so a null count prints the text "null".
        tvContent.setText("剩余补课次数："+count);
    }

    public BuKeDialog(Context context,String count,onDisListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        setContentView(R.layout.dialog_buke);
        ButterKnife.bind(this);
        this.listener=listener;
        tvContent.setText("剩余补课次数："+count);
    }

    TextView tvContent;
    /**
     * listener is null with the two-argument constructor; the button then only dismisses.
     */
    public void onCancle(){
        if(listener!=null){
            listener.ondigCancle();}
        dismiss();
    }
    public void onComfirm(){
        if(listener!=null){
            listener.ondigComfirm();}
        dismiss();
    }

    public interface onDisListener{
        void ondigCancle();
        void ondigComfirm();
    }
}
