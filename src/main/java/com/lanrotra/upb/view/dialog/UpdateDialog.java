/*
 * Shows an update prompt with a title and body text. A forced update cannot be closed by the back
 * key or an outside touch, and its cancel button is hidden, which leaves confirm as the only way
 * out. Both buttons just dismiss.
 */
package com.lanrotra.upb.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrotra.upb.R;

public class UpdateDialog extends AbsDialog {
    Context context;
    TextView tv_title;
    TextView tv_content;
    TextView tv_cancle;
    public TextView tv_confirm;
    boolean forceUpdate;

    public UpdateDialog(Context context, String title, String content, boolean forceUpdate) {
        // tv_cancle, tv_title and tv_content are used right after this call, so they must already
        // be filled in when the super constructor returns.
        super(context, R.layout.dialog_appupgrate, R.style.cDialogStyle);
        this.forceUpdate = forceUpdate;
        this.context = context;
        if (forceUpdate) {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            tv_cancle.setVisibility(View.GONE);
        }

        tv_title.setText(title);
        // Turns literal backslash-n pairs into real line breaks, so "fix A\nfix B" typed with a
        // backslash shows on two lines. A null content throws here.
        if (content.contains("\\n")) {
            content = content.replace("\\n", "\n");
        }
        tv_content.setText(content);
    }

    public void onCancel() {
        dismiss();
    }

    public void onConfirm() {
        dismiss();
    }
}
