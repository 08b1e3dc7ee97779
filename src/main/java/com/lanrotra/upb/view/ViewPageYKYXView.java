package com.lanrotra.upb.view;

import android.content.Context;

/**
 * The student page of CKBJykyxActivity; the same card as ViewPageView.
 */
public class ViewPageYKYXView extends ViewPageView {

    public ViewPageYKYXView(Context context) {
        super(context);
    }
}
