/*
 * Concrete host that never creates an ad view, so attachAdView returns early and only the exchange
 * entry in the container is shown.
 */
package com.ss.android.newmedia.ad;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

class EmptyAdHelper extends BaseAdHelper
{
    public EmptyAdHelper(Activity activity, String placementId, RelativeLayout containerView) {
        super(activity, placementId, containerView);
    }

    @Override
    protected View createAdView() {
        return null;
    }

    @Override
    protected void destroyAdView() {
    }
}
