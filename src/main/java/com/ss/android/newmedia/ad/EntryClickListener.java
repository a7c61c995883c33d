/*
 * Routes clicks on the exchange entry to BaseAdHelper.onCloseClicked, which hides the container
 * and records a dismiss for the holder.
 */
package com.ss.android.newmedia.ad;

import android.view.View;

import com.umeng.newxp.controller.XpListenersCenter;

class EntryClickListener implements XpListenersCenter.EntryOnClickListener
{
    final BaseAdHelper host;
    
    EntryClickListener( final BaseAdHelper host )
    {
        this.host = host;
    }

    @Override
    public void onClick( View v )
    {
        host.onCloseClicked();
    }
}
