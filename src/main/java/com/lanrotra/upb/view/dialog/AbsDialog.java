/*
 * Base dialog that applies a theme, sets a layout, then binds the subclass's ButterKnife fields;
 * binding must follow setContentView so the views exist.
 */
package com.lanrotra.upb.view.dialog;

import android.app.Dialog;
import android.content.Context;

import butterknife.ButterKnife;

/**
 * 对话框基类：设置布局并绑定控件
 */
public abstract class AbsDialog extends Dialog {

    public AbsDialog(Context context, int layoutRes, int themeRes) {
        super(context, themeRes);
        setContentView(layoutRes);
        ButterKnife.bind(this);
    }
}
