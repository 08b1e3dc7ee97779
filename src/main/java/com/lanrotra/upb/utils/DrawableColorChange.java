/*
 * Returns a drawable resource tinted with a color resource using SRC_IN, which keeps the icon's
 * shape.
 */
package com.lanrotra.upb.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * 给图标着色
 */
public class DrawableColorChange {
    private Context context;

    public DrawableColorChange(Context context) {
        this.context = context;
    }

    public Drawable changeColorById(int drawableRes, int colorRes) {
        // mutate() gives this drawable its own state, so the filter does not tint other uses of
        // the same resource.
        Drawable drawable = context.getResources().getDrawable(drawableRes).mutate();
        drawable.setColorFilter(context.getResources().getColor(colorRes), PorterDuff.Mode.SRC_IN);
        return drawable;
    }
}
