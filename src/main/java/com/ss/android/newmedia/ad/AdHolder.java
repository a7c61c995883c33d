/*
 * Tracks one ad placement's show, click and dismiss state, and decides when its host may show or
 * attach the ad view. The constructor registers the holder with the host and schedules a delayed
 * refresh, which calls refreshFromSource and then update. update first sets host visibility from
 * the global exchange switch, the source's request gate and the dismiss cooldown. It then loads
 * the area interval once from AdManager and attaches the view if the click cooldown allows. A
 * click or a dismiss stamps its time and asks the host to detach the view.
 */
package com.ss.android.newmedia.ad;

import android.view.View;

import com.ss.android.newmedia.AppContext;

import java.util.List;

public class AdHolder
{
    final AdHost host;
    final AdDataSource source;
    final AdManager manager;
    final String adId;
    final String adUrl;
    
    boolean initialized = false;
    boolean configLoaded = false;
    boolean clicked = false;
    /**
     * Click cooldown in seconds, replaced once by the area's interval and clamped to 10..3600.
     */
    long intervalSeconds = 10L; // 10 seconds
    long lastClickTime = 0;
    
    boolean dismissed = false;
    long lastDismissTime = 0L;
    
    final View.OnClickListener clickListener = new AdClickListener( this );
    
    public AdHolder( AdHost host, AdDataSource dataSource )
    {
        this.host = host;
        this.source = dataSource;
        this.adId = source.getAdId();
        this.adUrl = source.getAdUrl();
        this.manager = AdManager.getInstance( host.getActivity() );
        
        this.host.registerItem( this );
        this.host.scheduleRefresh();
    }
    
    public void markHandled()
    {
        // Setting both flags lets each cooldown check pass again once its time window has elapsed.
        clicked = true;
        dismissed = true;
    }
    
    void bindClickListener( final View view )
    {
        view.setOnClickListener( clickListener );
    }
    
    public void update( final boolean visible, final AdLayout layout )
    {
        if( !visible )
        {
            return;
        }
        final boolean canShow = AppContext.getInstance().isExchangeAdEnabled() && source.isRequestAllowed() && canDismissAgain();
        host.setAdVisible( canShow,  this );

        if( !source.isLayoutRequired() || null == layout )
        {
            return;
        }

        if( !configLoaded )
        {
            // The lookup uses the ad id with an empty type, so any type matches; until area data
            // exists the view is never attached.
            final AdAreaInfo areaInfo = manager.findAreaInfo( adId, "" );
            if( null != areaInfo )
            {
                configLoaded = true;
                intervalSeconds = areaInfo.interval;
                // Example: interval 0 or 3 becomes 10, 7200 becomes 3600, and 60 stays 60.
                if( intervalSeconds < 10 )
                {
                    intervalSeconds = 10;
                }
                else if( intervalSeconds > 3600L )
                {
                    intervalSeconds = 3600L;
                }
            }
        }
        
        if( !configLoaded || !canShowNow() )
        {
            return;
        }
        host.attachAdView( layout, this );
    }
    
    String getAdId()
    {
        return adId;
    }
    
    String getAdUrl()
    {
        return adUrl;
    }

    boolean canShowNow()
    {
        // After a click, showing stays blocked until markHandled sets clicked; after that it needs
        // more than intervalSeconds to pass, e.g. 10 s requires at least 10001 ms.
        if( lastClickTime > 0 && !clicked )
        {
            return false;
        }
        
        final long now = System.currentTimeMillis();
        if( lastClickTime <= 0 )
        {
            return true; // clicked never.
        }
        
        if( clicked && intervalSeconds > 0 && now - lastClickTime > intervalSeconds * 1000 )
        {
            return true;
        }
        
        return false;
    }
    
    boolean canDismissAgain()
    {
        // Follows the same pattern as canShowNow, but with a fixed one-hour window after a
        // dismiss.
        if( lastDismissTime > 0 && !dismissed )
        {
            return false;
        }
        
        final long now = System.currentTimeMillis();
        if( lastDismissTime <= 0 )
        {
            return true; // never dismissed, return true.
        }
        
        if( dismissed && now - lastDismissTime > 60 * 60000 ) // after 1 hour, start again...
        {
            return true;
        }
        
        return false;
    }

    void refreshFromSource()
    {
        final boolean visible = source.isAdShown();
        update( visible, visible ? source.getLayout() : null );
    }

    List getLayouts()
    {
        return source.getLayouts();
    }
    
    void onAdClicked()
    {
        clicked = false;
        lastClickTime = System.currentTimeMillis();
        host.detachItem( this );
    }
    
    void onDismissed()
    {
        dismissed = false;
        lastDismissTime = System.currentTimeMillis();
        host.detachItem( this );
    }
}
