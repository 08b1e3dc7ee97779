/*
 * Requires a typed reason before confirming. Confirm is refused with a toast while the text box is
 * empty. Otherwise the typed text goes to the optional listener and the dialog closes.
 */
package com.lanrotra.upb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrotra.upb.R;
import com.lib.utils.AppTips;

public class StockDeleteReseaonDialog extends Dialog {
    Context context;
    onDisListener listener;
    TextView tvTitle;
    EditText tvContent;

    /**
     * Neither constructor uses the content argument, so the text box starts with whatever the
     * layout gives it.
     */
    public StockDeleteReseaonDialog(Context context,String title,String content) {
        super(context, R.style.dialog);
        this.context=context;
        setContentView(R.layout.dialog_stockdelete_re);
        ButterKnife.bind(this);
        tvTitle.setText(title);
    }
    public StockDeleteReseaonDialog(Context context,String title,String content,onDisListener listener) {
        super(context, R.style.dialog);
        this.context=context;
        setContentView(R.layout.dialog_stockdelete_re);
        ButterKnife.bind(this);
        this.listener=listener;
        tvTitle.setText(title);
    }
    public void onCancle(){
        if (listener!=null)
            listener.ondigCancle();
        dismiss();
    }
    public void onComfirm(){
        String content=tvContent.getText().toString();
        // Empty input keeps the dialog open and skips the listener. Any non-empty text reaches
        // ondigComfirm, including whitespace such as " ", because isEmpty only checks length.
        if (TextUtils.isEmpty(content)){
            AppTips.showMyToast(context,"请先填写拒绝理由");
            return;
        }
        if (listener!=null)
            listener.ondigComfirm(content);
        dismiss();
    }

    /**
     * ondigComfirm receives the typed reason, while ondigCancle carries nothing.
     */
    public interface onDisListener{
        void ondigComfirm(String content);
        void ondigCancle();
    }

}
