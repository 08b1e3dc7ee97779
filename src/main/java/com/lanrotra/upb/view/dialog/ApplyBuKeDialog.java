/*
 * Builds everything in the constructor: layout, the two text views and both button handlers, so
 * the dialog is ready to show once created. Each button goes through onCancle or onComfirm, which
 * call the optional listener before dismissing.
 */
package com.lanrotra.upb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrotra.upb.R;
import com.lib.utils.AppTips;

/**
 * Make-up request after a rejected lesson: shows the remaining make-up count like BuKeDialog and
 * takes a typed text like StockDeleteReseaonDialog. Confirm passes the text on and needs it
 * filled in; cancel only reports the cancel.
 */
public class ApplyBuKeDialog extends Dialog {
    Context context;
    onDisListener listener;
    TextView tvCount;
    EditText etContent;

    public ApplyBuKeDialog(Context context, String count, onDisListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.listener = listener;
        setContentView(R.layout.dialog_apply_buke);
        tvCount = (TextView) findViewById(R.id.tv_count);
        etContent = (EditText) findViewById(R.id.tv_content);
        // The count string is shown as given after a fixed label, with no check that it is a
        // number.
        tvCount.setText("剩余补课次数：" + count);
        findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancle();
            }
        });
        findViewById(R.id.tv_comfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onComfirm();
            }
        });
    }

    /**
     * The listener may be null; the dialog is dismissed either way.
     */
    public void onCancle() {
        if (listener != null)
            listener.ondigCancle();
        dismiss();
    }

    /**
     * TextUtils.isEmpty is true for an empty field, which shows a centred toast and leaves the
     * dialog open; text of only spaces counts as filled and is passed on.
     */
    public void onComfirm() {
        String content = etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            AppTips.showMyToast(context, "请先填写补课时间");
            return;
        }
        if (listener != null)
            listener.ondigComfirm(content);
        dismiss();
    }

    public interface onDisListener {
        void ondigCancle();

        void ondigComfirm(String reason);
    }
}
