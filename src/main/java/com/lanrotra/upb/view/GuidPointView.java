/*
 * Draws four evenly spaced dots across its width and colors the selected page's dot; setSelect
 * triggers a redraw.
 */
package com.lanrotra.upb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lanrotra.upb.R;

/**
 * 引导页的页码圆点，选中的一页用主色
 */
public class GuidPointView extends View {
    private static final int COUNT = 4;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int select = 1;

    public GuidPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param select 从1开始的页码
     */
    public void setSelect(int select) {
        this.select = select;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each dot gets a quarter of the width and sits centered in its slot; a width of 200 puts
        // the centers at 25, 75, 125 and 175.
        float step = getWidth() / (float) COUNT;
        // 60% of half the smaller of slot width and height; step 50 and height 40 give a radius of
        // 12, so dots never touch.
        float radius = Math.min(step, getHeight()) / 2f * 0.6f;
        for (int i = 1; i <= COUNT; i++) {
            // A select outside 1 to 4 leaves every dot gray.
            paint.setColor(getResources().getColor(i == select ? R.color.main_color : R.color.color_txt_gray));
            canvas.drawCircle(step * (i - 0.5f), getHeight() / 2f, radius, paint);
        }
    }
}
