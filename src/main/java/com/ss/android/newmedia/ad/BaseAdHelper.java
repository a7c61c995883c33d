/*
 * Base ad host for an activity: it creates at most one ad view, moves it between the AdLayouts of
 * registered AdHolders, and shows or hides the exchange entry in containerView. Holders register
 * themselves and call scheduleRefresh, and 100 ms later the handler runs refreshItems, which lets
 * each holder call back into setAdVisible and attachAdView. AdManager data changes trigger the
 * same refresh through the listener added in the constructor. Lifecycle calls reach the onShow and
 * onHide hooks while a view exists, and destroy makes refresh, attach and detach return early.
 */
package com.ss.android.newmedia.ad;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.ss.android.common.analytics.EventLogger;
import com.ss.android.common.util.DownloadHandler;
import com.ss.android.common.util.ListenerList;
import com.ss.android.common.util.Logger;
import com.ss.android.common.util.MessageCallback;
import com.ss.android.common.util.StringUtils;
import com.ss.android.newmedia.AppContext;
import com.ss.android.gallery.base.R;
import com.umeng.newxp.common.ExchangeConstants;
import com.umeng.newxp.controller.ExchangeDataService;
import com.umeng.newxp.view.ExchangeViewManager;

import java.lang.ref.WeakReference;
import java.util.List;

abstract class BaseAdHelper extends AdHost implements MessageCallback
{
    final Activity activity;
    final String placementId;
    final View containerView;
    final AdManager adManager;
    /**
     * Delivers the delayed refresh message back to handleMessage.
     */
    final DownloadHandler handler = new DownloadHandler( this );
    
    /**
     * Weak reference to the last holder shown as visible, so a close can report a dismiss to it
     * without keeping it alive.
     */
    WeakReference dataRef;
    /**
     * adKey and adExtra come from that holder and choose which analytics event a close logs.
     */
    String adKey = null;
    String adExtra = null;
    
    boolean exchangeInited = false;
    
    boolean destroyed = false;
    /**
     * Set before createAdView runs, so a null result is never retried.
     */
    boolean viewCreated = false;
    /**
     * Last visibility decided in setAdVisible; attachAdView adds the view only while it is true.
     */
    boolean pendingShow = false;
    boolean initialized = false;
    View adView = null;
    
    /**
     * Registered holders; refreshItems asks each one to re-read its source.
     */
    final ListenerList adItems = new ListenerList();
    
    protected BaseAdHelper( Activity activity, final String placementId, final View containerView )
    {
        this.activity = activity;
        this.placementId = placementId;
        this.containerView = containerView;
        this.adManager = AdManager.getInstance( activity );
        // destroy removes this registration; until then the singleton manager keeps calling
        // onAdDataChanged.
        adManager.addListener( this );
    }

    protected abstract View createAdView();
    
    protected abstract void destroyAdView();
    
    protected void ensureAdView( )
    {
        if( destroyed || viewCreated )
        {
            return;
        }
        viewCreated = true;
        adView = createAdView();
    }

    private void refreshItems()
    {
        for( final AdHolder item : (Iterable<AdHolder>)adItems )
        {
            if( null != item )
            {
                item.refreshFromSource();
            }
        }
    }

    @Override
    public void onResume( )
    {
        if( destroyed || null == adView )
        {
            return;
        }
        if( null != adView.getParent() )
        {
            // only when the view is attached.
            onShow();
        }
    }
    
    protected void onShow()
    {
    }
    
    @Override
    public void onStart( )
    {
    }

    @Override
    public void onPause( )
    {
        if( destroyed || null == adView )
        {
            return;
        }
        onHide();
    }
    
    protected void onHide()
    {
    }

    @Override
    public void destroy( )
    {
        Logger.debug( "AdHelper", "try destroy ad" );
        // Repeated calls do nothing, and the subclass tears down a view only if one was created.
        if( destroyed )
            return;
        if( adView != null )
        {
            destroyAdView();
        }
        destroyed = true;
        adView = null;
        adManager.removeListener( this );
    }

    @Override
    public void handleMessage( final Message msg )
    {
        // Messages still queued after destroy are dropped.
        if( destroyed )
            return;
        switch( msg.what )
        {
        case 1:
            // delayed refresh scheduled by scheduleRefresh()
            refreshItems();
            break;
        }
    }
    
    /**
     * Moves the single ad view into the layout's container when both the holder's visibility and
     * its click cooldown allow it. If the view already sits in this layout, only the action view
     * is refreshed. If it sits in another layout it is removed first, that container keeps its
     * previous height as a minimum, and that layout's action view is hidden.
     */
    @Override
    void attachAdView( final AdLayout layout, final AdHolder holder )
    {
        if( destroyed )
        {
            return;
        }
        
        if( !viewCreated )
        {
            ensureAdView();
        }
        
        if( null == adView )
        {
            return; // no view to attach.
        }
        
        // Computed before detaching, so a view in another layout is removed even when it may not
        // be shown in the new one.
        final boolean canShow = pendingShow && holder.canShowNow();
        final ViewParent parent = adView.getParent();
        if( null != parent )
        {
            // A parent of any other type leaves the view where it is, with only a warning.
            if( !( parent instanceof AdContainer ) )
            {
                Logger.warn( "AdHelper", "parent of adView is not AdContainer" );
                return;
            }
            
            // adView has a parent, we just need to detach it...
            final AdContainer container = (AdContainer)parent;
            final ViewParent grandParent = container.getParent();
            if( grandParent == layout )
            {
                // we just return here, since it's already attached to the desired parent.
                if( canShow )
                {
                    onShow();
                    layout.actionView.setVisibility( View.VISIBLE );
                    holder.bindClickListener(layout.actionView);
                }
                
                return;
            }
            
            final int oldHeight = container.getHeight();
            if( oldHeight > 0 )
            {
                container.setMinimumHeight(oldHeight);
            }
            container.removeView( adView );
            
            if( grandParent instanceof AdLayout )
            {
                ( (AdLayout)grandParent ).actionView.setVisibility( View.INVISIBLE );
            }
        }
        
        if( canShow && null != layout )
        {
            // Clears any minimum height left from a detach, so the container sizes to the new
            // view.
            layout.adContainer.setMinimumHeight(0);
            final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT );
            params.gravity = Gravity.CENTER_HORIZONTAL;
            layout.adContainer.addView( adView, params );
            
            layout.actionView.setVisibility( View.VISIBLE );
            holder.bindClickListener(layout.actionView);
            
            onShow();
        }
    }
    
    protected void registerItem(final AdHolder holder)
    {
        adItems.add( holder );
    }
    
    /**
     * Records whether the holder lets the ad view show, and shows or hides the exchange entry
     * inside containerView; the exchange view manager is set up only on the first visible call.
     */
    @Override
    void setAdVisible(boolean visible, AdHolder holder)
    {
        // pendingShow is stored even without containerView, because attachAdView depends on it.
        pendingShow = visible;
        if( null == containerView )
        {
            return;
        }
        if( false == visible )
        { 
            containerView.setVisibility( View.GONE );
        }
        else
        {
            adKey = holder.getAdId();
            adExtra = holder.getAdUrl();
            dataRef = new WeakReference( holder );
            
            containerView.setVisibility( View.VISIBLE );            
            // Night mode picks the handle drawable only at this first setup, so a later mode
            // change keeps the old drawable.
            if( false == exchangeInited )
            {
                exchangeInited = true;
                
                ExchangeConstants.ONLY_CHINESE = false;
                final String channel = AdConfig.getChannel();
                final ExchangeDataService mDataservice = StringUtils.isEmpty( channel ) ? new ExchangeDataService() : new ExchangeDataService( channel );
                final ExchangeViewManager mExchangeViewManager = new ExchangeViewManager( activity, mDataservice );
                
                final int id = R.drawable.umeng_ad_handle;
                final int main_id = AppContext.getInstance().isNightMode()? R.drawable.umeng_ad_handle_night : id;
                final Drawable handler_drawable = activity.getResources().getDrawable( main_id );
                
                mExchangeViewManager.addView( 7, containerView, handler_drawable );
    
                mExchangeViewManager.setEntryOnClickListener( new EntryClickListener( this ) );
            }
        }
    }
    
    /**
     * Called from the exchange entry's click listener: it hides the container, logs a close event
     * and starts the holder's one-hour dismiss cooldown. With no extra url the ad id is logged
     * under ufp; otherwise the extra url is logged with ufp_button.
     */
    void onCloseClicked()
    {
        containerView.setVisibility( View.GONE );
        
        if( !StringUtils.isEmpty( adKey ) )
        {
            if( StringUtils.isEmpty( adExtra ) )
            {
                EventLogger.onEvent( activity, "ufp", adKey );
            }
            else
            {
                EventLogger.onEvent( activity, adExtra, "ufp_button" );
            }           
        }    
        
        // The holder may already have been collected, and then no dismiss is recorded.
        final AdHolder holder = null == dataRef ? null : (AdHolder)dataRef.get();
        if( null != holder )
        {
            holder.onDismissed();
        }
    }
    
    /**
     * Removes the ad view from whichever AdContainer holds it, then resets every layout of the
     * holder by clearing minimum heights and hiding action views. Holders call it after a click or
     * a dismiss.
     */
    @Override
    void detachItem(final AdHolder holder)
    {
        if( destroyed )
        {
            Logger.warn( "AdHelper", "adView has been destroyed" );
            return;
        }
        
        if( null == adView )
        {
            return;
        }
        
        final ViewParent parent = adView.getParent();
        if ( parent instanceof AdContainer ) {
            // onHide runs only if the view was actually attached.
            onHide();
            final AdContainer container = (AdContainer) parent;
            container.removeView(adView);
        }
        
        final List layouts = holder.getLayouts();
        if( null == layouts )
        {
            return;
        }
        
        for( final AdLayout layout : (List<AdLayout>)layouts )
        {
            if( null == layout )
            {
                continue;
            }
            
            layout.adContainer.setMinimumHeight(0);
            layout.actionView.setVisibility( View.GONE );
        }
    }
    
    @Override
    void scheduleRefresh()
    {
        if( destroyed )
        {
            return;
        }
        
        // Several calls within 100 ms each queue their own message, so refreshItems can run more
        // than once.
        handler.sendEmptyMessageDelayed( 1, 100 );
    }
    
    @Override
    Activity getActivity()
    {
        return activity;
    }
    
    @Override
    public void onAdDataChanged() {
        // Data changes re-run every holder's refresh after the same delay.
        scheduleRefresh();
    }
}
