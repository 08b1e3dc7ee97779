/*
 * An ImageView that sets one side from the other by a ratio of height to width. The ratio comes
 * from the ratio XML attribute or from setRatio. With one side exact and the other free, the free
 * side is made exact from the ratio. A ratio of 0 turns this off.
 */
package com.lanrotra.upb.view.mydiv;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lanrotra.upb.R;

/**
 * 可设置宽高比（高/宽）的 ImageView，按比例计算另一边的尺寸
 */

public class MyImageView extends ImageView {
    private float ratio;

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyImageView);
        // Defaults to 0 when the attribute is missing, which keeps the specs as given.
        ratio = a.getFloat(R.styleable.MyImageView_ratio, 0f);
        a.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        // 动态计算布局高度
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Exact width, free height: height = width × ratio rounded half up. For example, width 301
        // and ratio 0.5 give (int)(150.5 + 0.5) = 151.
        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY && ratio != 0) {
            heightMeasureSpec =
                MeasureSpec.makeMeasureSpec(((int) (width * ratio + 0.5f)), MeasureSpec.EXACTLY);

        }else if (widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY & ratio != 0){
            // Exact height, free width: width = height / ratio rounded. For example, height 200
            // and ratio 0.5 give 400.
            widthMeasureSpec =
                MeasureSpec.makeMeasureSpec(((int) (height / ratio + 0.5f)), MeasureSpec.EXACTLY);
        }


        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Only stores the value, which takes effect on the next measure pass.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

}
