/*
 * Shows an exchange ad for an activity. It builds a data service for the configured channel, or
 * the default service when no channel is set, and adds a view through ExchangeViewManager without
 * a container.
 */
package com.ss.android.newmedia.ad;

import android.app.Activity;

import com.ss.android.common.util.StringUtils;
import com.umeng.newxp.common.ExchangeConstants;
import com.umeng.newxp.controller.ExchangeDataService;
import com.umeng.newxp.view.ExchangeViewManager;

public class ExchangeAdLoader
{
    private Activity activity = null; 
    
    public ExchangeAdLoader( final Activity activity )
    {
        this.activity = activity;
    }
    
    /**
     * show Exchange Ad.
     * 
     * @return true if we can show an ad, or false.
     */
    public boolean showExchangeAd( )
    {
        // result becomes true only after addView returns; any exception is printed and leaves it
        // false.
        boolean result = false;
        try
        {
            ExchangeConstants.ONLY_CHINESE = false;            
            final String channel = AdConfig.getChannel();
            final ExchangeDataService service = StringUtils.isEmpty( channel ) ? new ExchangeDataService() : new ExchangeDataService( channel );        
            final ExchangeViewManager view = new ExchangeViewManager( activity, service );
            
            view.addView( 7, null, new Object[0] );
            
            result = true;
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }
        
        return result;
    }
}
