/*
 * Passes the login layout and cDialogStyle to AbsDialog. onConfirm and onCancel both only dismiss,
 * so callers read nothing back except through the public tv_confirm field.
 */
package com.lanrotra.upb.view.dialog;

import android.content.Context;
import android.widget.TextView;

import com.lanrotra.upb.R;

public class LoginDialog extends AbsDialog {
    Context context;
    public TextView tv_confirm;
    public LoginDialog(Context context) {
        super(context, R.layout.dialog_applogin, R.style.cDialogStyle);
        this.context=context;
    }

    public void onCancel(){
        dismiss();
    }
    public void onConfirm(){
        dismiss();
    }
}
