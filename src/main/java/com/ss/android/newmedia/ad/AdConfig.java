/*
 * Holds the process-wide exchange app key and channel, and builds the ad host for an activity.
 * create returns null when the activity is null or until setConfig has stored a non-empty app key.
 */
package com.ss.android.newmedia.ad;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.ss.android.common.util.StringUtils;

public class AdConfig
{ 
    private static String exchangeAppKey = null;
    private static String exchangeChannel = null;
    
    public static void setConfig( final String appkey, final String channel, final String outDir )
    {
        exchangeAppKey = appkey;
        exchangeChannel = channel;
    }
    
    public static AdHost create( final Activity activity, final RelativeLayout container )
    {
        if( null == activity || StringUtils.isEmpty( exchangeAppKey ) )
        {
            return null;
        }
        
        // The app key is passed on as the placement id.
        return new EmptyAdHelper( activity, exchangeAppKey, container );
    }

    public static String getChannel()
    {
        return exchangeChannel;
    }
}
