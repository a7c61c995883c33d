package com.ss.android.newmedia.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame inside an AdLayout that holds the ad view while it is shown.
 */
public class AdContainer extends FrameLayout {

    /**
     * Both constructors only pass through. The attribute one is used when ss_ad_layout is
     * inflated.
     */
    public AdContainer(Context context) {
        super(context);
    }

    public AdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
