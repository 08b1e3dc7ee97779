/*
 * Modal spinner dialog whose whole content is a bare ProgressBar in the shared dialog theme.
 */
package com.lanrotra.upb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.lanrotra.upb.R;

/**
 * 加载中进度框
 */
public class LoadingProgressDialog extends Dialog {

    public LoadingProgressDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(new ProgressBar(context));
        // Only outside touches are blocked; the dialog stays cancelable by the back key.
        setCanceledOnTouchOutside(false);
    }
}
