/*
 * Plain EditText subclass with only the layout-inflation constructor, so it is built from XML, not
 * from a Context alone.
 */
package com.lanrotra.upb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 输入框，布局中使用，只读取其文本
 */
public class ClearEditText extends EditText {

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
