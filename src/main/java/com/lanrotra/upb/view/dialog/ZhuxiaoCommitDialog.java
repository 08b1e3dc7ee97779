/*
 * A two-button confirm dialog. One constructor fills in the title and an optional content line.
 * The other takes a listener and leaves the layout's own texts. A tap on either button notifies
 * the listener, if any, and then dismisses. setContentView must come before ButterKnife.bind,
 * because the binder looks up the views in the content that was just set.
 */
package com.lanrotra.upb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrotra.upb.R;

public class ZhuxiaoCommitDialog extends Dialog {
    /**
     * Stays null with the title/content constructor, so those dialogs' buttons only close.
     */
    onDisListener listener;
    Context context;
    TextView tvTitle;
    TextView tvContent;

    public ZhuxiaoCommitDialog(Context context, String title, String content) {
        super(context, R.style.dialog);
        this.context = context;
        setContentView(R.layout.dialog_zhuxiao_commit);
        ButterKnife.bind(this);
        tvTitle.setText(title);
        // Null or empty content hides the content view, which leaves a title-only dialog.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.GONE);
        }
    }

    public ZhuxiaoCommitDialog(Context context, onDisListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        setContentView(R.layout.dialog_zhuxiao_commit);
        ButterKnife.bind(this);
        this.listener = listener;
    }


    /**
     * The listener runs before dismiss, while the dialog is still showing.
     */
    public void onCancle() {
        if (listener != null)
            listener.ondigCancle();
        dismiss();
    }

    public void onComfirm() {
        if (listener != null)
            listener.ondigComfirm();
        dismiss();
    }


    public interface onDisListener {
        void ondigCancle();

        void ondigComfirm();
    }
}
