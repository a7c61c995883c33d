/*
 * Forwards clicks on a bound action view to the owning AdHolder's click handling.
 */
package com.ss.android.newmedia.ad;

import android.view.View;

class AdClickListener implements View.OnClickListener
{
    final AdHolder owner;
    
    AdClickListener( AdHolder owner )
    {
        this.owner = owner;
    }

    @Override
    public void onClick( View v )
    {
        owner.onAdClicked();
    }
}
