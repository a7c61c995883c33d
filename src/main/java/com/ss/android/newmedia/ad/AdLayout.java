package com.ss.android.newmedia.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.newmedia.R;

/**
 * Root of layout ss_ad_layout: an ad slot with its AdContainer (ad_container) and the close
 * button (close_ad) that is shown with the ad.
 */
public class AdLayout extends FrameLayout {
    public AdContainer adContainer;
    public View actionView;

    public AdLayout(Context context) {
        super(context);
    }

    public AdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Found only once inflation finishes. Until then, or when built in code without children,
        // both fields are null. The cast fails if ad_container is not an AdContainer.
        adContainer = (AdContainer) findViewById(R.id.ad_container);
        actionView = findViewById(R.id.close_ad);
    }
}
