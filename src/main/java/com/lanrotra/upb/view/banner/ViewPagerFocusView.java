/*
 * Draws count dots in one row, colors the one at currentIndex, and places the row left, centered
 * or right. Each setter triggers a redraw.
 */
package com.lanrotra.upb.view.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.lanrotra.upb.R;

/**
 * 轮播图的页码圆点：共 count 个，当前一个用主色；mAlign 取 Gravity.LEFT / CENTER_HORIZONTAL / RIGHT
 */
public class ViewPagerFocusView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int currentIndex;
    private int mAlign = Gravity.CENTER_HORIZONTAL;

    public ViewPagerFocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        // Going back to 0 keeps the highlight on a drawn dot when the count shrinks to or below
        // the current index.
        if (currentIndex >= count) {
            currentIndex = 0;
        }
        invalidate();
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        invalidate();
    }

    public void setmAlign(int align) {
        this.mAlign = align;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 0) {
            return;
        }
        // Each dot gets a slot four radii wide, so the gap equals one diameter; a height of 20
        // gives radius 5 and slot 20.
        float radius = getHeight() / 4f;
        float step = radius * 4;
        float dotsWidth = step * count;
        float start;
        if (mAlign == Gravity.LEFT) {
            start = getPaddingLeft();
        } else if (mAlign == Gravity.RIGHT) {
            // Right alignment honours right padding, while centering ignores padding on both
            // sides.
            start = getWidth() - getPaddingRight() - dotsWidth;
        } else {
            // Any align value other than LEFT or RIGHT centers the row.
            start = (getWidth() - dotsWidth) / 2f;
        }
        for (int i = 0; i < count; i++) {
            paint.setColor(getResources().getColor(i == currentIndex ? R.color.main_color : R.color.white));
            canvas.drawCircle(start + step * (i + 0.5f), getHeight() / 2f, radius, paint);
        }
    }
}
