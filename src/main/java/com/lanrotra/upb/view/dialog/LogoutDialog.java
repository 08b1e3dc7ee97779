/*
 * Shows a text message with a single cancel action, which notifies an optional listener and then
 * dismisses the dialog.
 */
package com.lanrotra.upb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrotra.upb.R;

public class LogoutDialog  extends Dialog {
    Context context;
    String text;

    onDisListener listener;
    TextView tvContent;

    public LogoutDialog(Context context,String text,onDisListener listener) {
        super(context, R.style.dialog);
        this.context=context;
        this.text=text;
        this.listener=listener;
        setContentView(R.layout.dialog_logout);
        // This line must run after setContentView and before setText, because the binder is what
        // fills tvContent.
        ButterKnife.bind(this);
        tvContent.setText(text);
    }
    public void onCancle(){
        // A null listener is allowed, and the dialog then just closes.
        if (listener!=null)
            listener.ondigCancle();
        dismiss();
    }


    public interface onDisListener{
        void ondigCancle();
    }

}
