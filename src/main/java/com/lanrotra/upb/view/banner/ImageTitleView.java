/*
 * Inflates an image-over-title layout and exposes its ImageView and TextView as package fields,
 * which ImageRollingPager fills for each banner page; the title starts hidden.
 */
package com.lanrotra.upb.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrotra.upb.R;

public class ImageTitleView extends FrameLayout {
    ImageView img;
    TextView title;

    /**
     * ImageRollingPager builds its pages through this constructor.
     */
    public ImageTitleView(Context context) {
        super(context);
        inflate(context, R.layout.view_imagetitle, this);
        img = (ImageView) findViewById(R.id.imagetitle_img);
        title = (TextView) findViewById(R.id.imagetitle_title);
        title.setVisibility(GONE);
    }

    public ImageTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_imagetitle, this);
        img = (ImageView) findViewById(R.id.imagetitle_img);
        title = (TextView) findViewById(R.id.imagetitle_title);
        title.setVisibility(GONE);
    }

    /**
     * Inflates nothing, so img and title stay null with this constructor.
     */
    public ImageTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
