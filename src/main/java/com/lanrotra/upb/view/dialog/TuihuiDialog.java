/*
 * Collects free text in an EditText. On confirm, it passes the text to the listener set through
 * setOnComfirmListener and then closes. Cancel closes without notifying anyone.
 */
package com.lanrotra.upb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lanrotra.upb.R;

public class TuihuiDialog extends Dialog {
    Context context;

    /**
     * This listener is not a constructor argument, so it must be set before the confirm button is
     * tapped.
     */
    private onComfirmListener onComfirmListener;

    EditText tvContent;

    public TuihuiDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        setContentView(R.layout.dialog_tuihui);
        ButterKnife.bind(this);
    }

    public void onCancle() {
        dismiss();
    }

    public void onComfirm() {
        // The text is passed on as typed, including an empty string.
        onComfirmListener.onCommit(tvContent.getText().toString());
        dismiss();
    }


    public interface onComfirmListener {
        void onCommit(String content);

    }

    public TuihuiDialog.onComfirmListener getOnComfirmListener() {
        return onComfirmListener;
    }

    public void setOnComfirmListener(TuihuiDialog.onComfirmListener onComfirmListener) {
        this.onComfirmListener = onComfirmListener;
    }

}
