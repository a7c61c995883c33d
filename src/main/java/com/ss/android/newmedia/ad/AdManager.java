/*
 * Singleton that fetches ad configuration from a server, caches it in shared preferences and
 * answers queries about splash ads, ad areas and bind apps. requestFetch starts an AdFetchThread.
 * fetchAds builds the request URL from carrier and display details, parses the response, saves the
 * raw JSON and posts the parsed bundle to a main-looper handler. handleMessage clears the fetching
 * flag, and on success applyData swaps in the new bundle, starts image preloading and notifies
 * listeners. loadCachedData restores the last saved bundle once per instance, and findAreaInfo and
 * findSplashAd read data into a local so one bundle serves each query.
 */
package com.ss.android.newmedia.ad;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.ss.android.common.ApiThread;
import com.ss.android.common.util.AppIntents;
import com.ss.android.common.util.DownloadHandler;
import com.ss.android.common.util.HashUtils;
import com.ss.android.common.util.ListenerList;
import com.ss.android.common.util.Logger;
import com.ss.android.common.util.MessageCallback;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.common.util.SharedPrefsUtils;
import com.ss.android.common.util.StringUtils;
import com.ss.android.newmedia.AppContext;
import com.ss.android.newmedia.AppUtil;
import com.ss.android.newmedia.BitmapCache;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdManager implements MessageCallback
{
    /**
     * Guards the shared-preference reads and writes of the cached ad JSON across threads.
     */
    private static final Object LOCK = new Object();
    private static AdManager instance = null;
    /**
     * Built on the main looper, so results posted from the fetch thread are handled on the UI
     * thread.
     */
    private final DownloadHandler handler = new DownloadHandler( Looper.getMainLooper(), this );
    private final ListenerList listeners = new ListenerList();

    /**
     * Time of the last applied fetch; requestFetch waits an hour after it, and resetFetchTime
     * zeroes it so the next check can pass.
     */
    private long lastFetchTime = 0L;
    /**
     * Time of the last fetch attempt; requestFetch waits two minutes after it.
     */
    private long lastCheckTime = 0L;

    /**
     * Set when a fetch thread starts and cleared by either result message, so requestFetch does
     * not start a second one meanwhile.
     */
    private boolean fetching = false;
    /**
     * Makes loadCachedData run only once per instance.
     */
    private boolean loaded = false;

    Context appContext;

    /**
     * Current bundle; it starts empty and is only ever replaced as a whole, never merged.
     */
    private AdBundle data = new AdBundle();
    
    private AdManager( final Context context )
    {
        this.appContext = context.getApplicationContext();
    }

    /**
     * Synchronized lazy singleton; the first caller's context supplies the application context,
     * and later contexts are ignored.
     */
    public static synchronized AdManager getInstance( final Context context ) {
        if ( instance == null ) {
            instance = new AdManager( context );
        }

        return instance;
    }

    /**
     * Each section parses on its own, and a section that throws is skipped without stopping the
     * others. Empty strings mean that section was never saved.
     */
    private AdBundle parseBundle( final String splashStr,
            final String areaStr, final String bindAppStr, final long fetchTime )
    {
        final AdBundle result = new AdBundle();
        
        if( !StringUtils.isEmpty( splashStr ) )
        {
            try
            {
                result.parseSplash(new JSONArray( splashStr ), fetchTime);                
            }
            catch( final Exception e )
            {
            }
        }

        if( !StringUtils.isEmpty( areaStr ) )
        {
            try
            {
                result.parseAreas( new JSONArray( areaStr ) );                
            }
            catch( final Exception e )
            {
            }
        }

        if( !StringUtils.isEmpty( bindAppStr ) )
        {
            try
            {
                result.parseBindApps( new JSONObject(bindAppStr) );
            }
            catch( final Exception e )
            {
                e.printStackTrace();
            }
        }
        
        return result;
    }

    private void applyData(final AdBundle bundle)
    {
        // This main-thread stamp after a successful fetch is what requestFetch's hourly gate
        // measures.
        lastFetchTime = System.currentTimeMillis();

        // preload new data...
        startPreload( bundle );
        
        if( null != bundle )
        {
            data = bundle;
        }
        
        // Listeners are told only after data is swapped, so their refresh reads the new bundle.
        for (AdListener listener : (Iterable<AdListener>) listeners) {
            if (listener != null) {
                listener.onAdDataChanged();
            }
        }
    }
    
    /**
     * Null sections become empty strings, which writePrefs skips, so a response missing a section
     * keeps the previously saved copy while fetch_time is still overwritten.
     */
    private void saveJson( final JSONArray splashJson, final JSONArray areaJson, final JSONObject bindJson, final long fetchTime )
    {
        try
        {
            final String splashStr = splashJson != null ? splashJson.toString() : "";
            final String areaStr = areaJson != null ? areaJson.toString() : "";
            final String bindAppStr = bindJson != null ? bindJson.toString() : "";
            writePrefs( splashStr, areaStr, bindAppStr, fetchTime );
        }
        catch( final Exception e )
        {
            
        }
    }

    /**
     * download url into the bitmap cache, retrying once unless a non-network error occurred.
     */
    boolean tryOpenUrl(final BitmapCache cache, final String url)
    {
        // Any throwable, including one from the second download, ends in false.
        try
        {
            if( TextUtils.isEmpty( url ) )
            {
                return false;
            }

            // The url's hash is the cache key, and it also names the image file and its directory.
            final String key = HashUtils.hash( url );
            final String imageDir = cache.getImageDir( key );
            final String imageName = cache.getImageName( key );
            if (cache.isCached( key )) {
                return true;
            } else {
                boolean isok = false;
                boolean retry = true;
                try {
                    isok = AppUtil.downloadImage(null, -1, url, null,
                            imageDir, null, imageName, null, null);
                } catch (Throwable t) {
                    // A false return without an exception is also retried once.
                    if (!AppUtil.isNetworkError(AppUtil.getErrorCode(appContext, t))) {
                        retry = false;
                    }
                }
                if (!isok && retry) {
                    isok = AppUtil.downloadImage(null, -1, url, null,
                            imageDir, null, imageName, null, null);
                }

                return isok;
            }
        }
        catch ( final Throwable t )
        {
            // ignore, return false.
        }
        
        return false;
    }
    
    /**
     * Returns true only when an image downloaded from appUrl is in the bitmap cache under the
     * url's hash; an empty url or hash gives false.
     */
    private boolean isAppInstalled( final String appUrl )
    {
        boolean iok = false;
        if( !StringUtils.isEmpty( appUrl ) )
        {
            final String key = HashUtils.hash( appUrl );
            if( !StringUtils.isEmpty( key ) )
            {
                final BitmapCache bitmapCache = new BitmapCache( appContext );
                iok = bitmapCache.isCached( key );
            }
        }
        
        return iok;
    }
    
    /**
     * Missing fields fall back to opt defaults, an empty string or interval 0, and AdHolder later
     * raises 0 to 10. An entry lacking either area or type, or any exception, yields null.
     */
    static AdAreaInfo parseAreaInfo( final JSONObject areaJson )
    {
        try
        {
            final AdAreaInfo result = new AdAreaInfo();
            result.area = areaJson.optString( "area" );
            result.type = areaJson.optString( "type" );
            result.interval = areaJson.optLong( "interval");
            result.title = areaJson.optString( "title" );
            result.url = areaJson.optString( "wap_app_url" );
            if( !TextUtils.isEmpty( result.area ) && !TextUtils.isEmpty( result.type ) )
            {
                return result;
            }
        }
        catch( Exception e )
        {
        }
        
        return null;
    }
    
    /**
     * Returns null unless the image url and display_density are both present and the density
     * parses as a positive WIDTHxHEIGHT pair.
     */
    static SplashAdInfo parseSplashInfo( final JSONObject splashJson, final long fetchTime )
    {
        try
        {
            final SplashAdInfo result = new SplashAdInfo();
            result.fetchTime = fetchTime;
            result.adId = splashJson.optLong( "id" );
            result.imageUrl = splashJson.optString( "url" );
            result.duration = splashJson.optInt( "display_time" );
            result.action = splashJson.optString( "action" );
            result.openUrl = splashJson.optString( "open_url" );
            result.webUrl = splashJson.optString( "web_url" );
            result.title = splashJson.optString( "title" );
            result.statsUrl = splashJson.optString( "track_url" );
            // Without max_display_count the count limit is effectively unlimited; display_interval
            // defaults to 10 and is floored at 10.
            result.maxDisplayCount = splashJson.optInt( "max_display_count", Integer.MAX_VALUE );
            result.displayInterval = splashJson.optLong( "display_interval", 10 );
            if( result.displayInterval < 10 )
            {
            	result.displayInterval = 10;
            }
            
            result.displayAfter = splashJson.optLong( "display_after", 0 );
            
            result.expireSeconds = splashJson.optLong( "expire_seconds" );
            final String density = splashJson.optString( "display_density" );
            if( !StringUtils.isEmpty( result.imageUrl ) && !StringUtils.isEmpty( density ) )
            {
                result.displayDensity = density;
                // Example: "720x1280" splits at index 3 into width 720 and height 1280; "720x"
                // fails the length check and a non-numeric part throws, and both give null.
                final int x = density.indexOf( "x" );
                if( x >= 0 && x + 1 < density.length() )
                {
                    result.width = Integer.parseInt( density.substring( 0, x ) );
                    result.height = Integer.parseInt( density.substring( x + 1 ) );
                    if( result.width > 0 && result.height > 0 )
                    {
                        return result;
                    }
                }
            }
        }
        catch( Exception e )
        {
        }
        
        return null;
    }

    /**
     * Writes under LOCK, the same lock loadCachedData reads under; any exception drops the whole
     * write.
     */
    private void writePrefs( final String splashJson, final String areaJson, final String bindJson, final long fetchTime )
    {
        synchronized ( LOCK )
        {
            try
            {
                final SharedPreferences pref = appContext.getSharedPreferences( "ss_splash_ad", 0 );
                final SharedPreferences.Editor edit = pref.edit();
                if( !TextUtils.isEmpty( splashJson ) )
                {
                    edit.putString( "splash_str", splashJson );
                }
                
                if( !TextUtils.isEmpty( areaJson ) )
                {
                    edit.putString( "ad_area_str", areaJson );
                }
                
                if( !TextUtils.isEmpty( bindJson ) )
                {
                    edit.putString( "bind_app_str", bindJson );
                }
                
                edit.putLong( "fetch_time", fetchTime );

                SharedPrefsUtils.apply( edit );
            }
            catch( final Exception e )
            {
                // ignore me
            }
        }
    }
    
    /**
     * begin to preload image url into bitmap cache.
     */
    private void startPreload( final AdBundle bundle )
    {
        // Preloading needs a network and available storage, and otherwise returns quietly. The
        // preload thread gets the splash list and bind apps of the given bundle, not the current
        // data.
        if( null == bundle || !NetworkUtils.isNetworkAvailable( appContext ) )
        {
            return;
        }
        
        try
        {
            final BitmapCache bitmapCache = new BitmapCache( appContext );
            final boolean sdcard = bitmapCache.isStorageAvailable();
            if( !sdcard )
            {
                return;
            }
            
            final List splashList = bundle.splashInfos;
            final ArrayList bindList = bundle.config.bindApps;   
            new AdPreloadThread( this, splashList, bitmapCache, bindList ).start();
        }
        catch( Exception e )
        {
        }
    }
    
    /**
     * Reports its result only by message: what 10 carries the parsed AdBundle on success, and what
     * 11 carries an error code in arg1 otherwise. An empty body or a response that
     * ApiThread.isSuccess rejects gives code 18, and a thrown error is mapped by
     * AppUtil.getErrorCode.
     */
    final void fetchAds()
    {
        int errorType = 0;
        try
        {
            final StringBuilder builder = new StringBuilder( "https://ad.api.example/service/4/app_ad/" );
            // The leading placeholder parameter lets every later parameter start with &.
            builder.append( "?_unused=0" );

            // get mcc
            try {
                // Carrier name and operator code are optional; any failure reading them just
                // leaves them out of the query.
                final TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
                String carrier = tm.getNetworkOperatorName();
                if (!StringUtils.isEmpty(carrier)) {
                    builder.append("&carrier=").append(Uri.encode(carrier));
                }

                carrier = tm.getNetworkOperator();
                if (!StringUtils.isEmpty(carrier)) {
                    builder.append("&mcc_mnc=").append(Uri.encode(carrier));
                }
            }
            catch( final Exception ex ) {
                // skip it...
            }

            try
            {
                // Screen size is sent as widthxheight in pixels, along with dpi and density; a
                // failure here only logs a warning.
                final DisplayMetrics dm = appContext.getResources().getDisplayMetrics();
                builder.append( "&display_density=")
                    .append( dm.widthPixels )
                    .append( 'x' )
                    .append( dm.heightPixels );
                builder.append( "&display_dpi=").append( dm.densityDpi);
                builder.append( "&density=").append( dm.density);
            }
            catch( Exception ex )
            {
                Logger.warn( "AdManager", "can not get display metrics: " + ex );
            }

            // The network access type is appended only when it is known.
            final String access = NetworkUtils.getNetworkAccessType( appContext );
            if( !StringUtils.isEmpty( access ) )
            {
                builder.append("&access=").append(access);
            }
            
            final String json = NetworkUtils.executeGet( -1, builder.toString() );
            if( !StringUtils.isEmpty( json ) )
            {
                final long currentTime = System.currentTimeMillis();
                final JSONObject response = new JSONObject( json );
                if( ApiThread.isSuccess( response ) )
                {
                    final JSONObject data = response.getJSONObject( "data" );
                    final JSONArray splashJson = data.optJSONArray( "splash" );
                    final JSONArray areaJson = data.optJSONArray( "ad_area" );
                    final JSONObject bindJson = data.optJSONObject( "app_bind" );
                    
                    // The bundle is built here but swapped in only on the main thread through the
                    // handler.
                    final AdBundle result = new AdBundle();
                    result.parseSplash( splashJson, currentTime );
                    result.parseAreas( areaJson );
                    result.parseBindApps( bindJson );
                    
                    // Raw JSON is saved before the message is posted, so a later instance's
                    // loadCachedData restores this response.
                    saveJson( splashJson, areaJson, bindJson, currentTime );
                    
                    final Message msg = handler.obtainMessage( 10 );
                    msg.obj = result;
                    handler.sendMessage( msg );
                    return;
                }
            }
            
            errorType = 18;
        }
        catch (final Throwable throwable) {
            errorType = AppUtil.getErrorCode(appContext, throwable);
            Logger.debug("AdManager", "get ad error:" + throwable);
        }

        final Message msg = handler.obtainMessage(11);
        msg.arg1 = errorType;
        handler.sendMessage(msg);
    }
    
    /**
     * Returns the first area entry whose area matches and, when type is non-empty, whose type
     * matches too; an empty area or no match gives null.
     */
    public AdAreaInfo findAreaInfo( final String area, final String type )
    {
        final AdBundle bundle = data;
        if( null == bundle || StringUtils.isEmpty( area ) )
        {
            return null;
        }
        
        final boolean checkType = !StringUtils.isEmpty( type );
        try
        {
            for( final AdAreaInfo areaInfo : (Iterable<AdAreaInfo>)bundle.areaInfos )
            {
                if( area.equals( areaInfo.area ) && ( !checkType || type.equals( areaInfo.type ) ) )
                {
                    return areaInfo;
                }
            }
        }
        catch( Exception e )
        {
        }
        
        return null;
    }

    /**
     * includeAll is unused. Skips ads outside their time window, too soon after refTime, or whose
     * display count has reached the max.
     */
    public SplashAdInfo findSplashAd( final boolean includeAll, final long refTime )
    {
        // Returns the first entry, in list order, that passes every check; an exception during
        // iteration gives null.
        final long currentTime = System.currentTimeMillis();
        final AdBundle bundle = data;
        if( null == bundle || bundle.splashInfos == null )
        {
            return null;
        }
        
        try
        {
            for( final SplashAdInfo splash : (Iterable<SplashAdInfo>)bundle.splashInfos )
            {
                if( splash.getStartTime() > currentTime || splash.getEndTime() < currentTime
                        || currentTime - refTime < splash.getDisplayInterval()
                        || splash.getDisplayCount() >= splash.getMaxDisplayCount() )
                {
                    continue;
                }
                return splash;
            }
        }
        catch( Exception e )
        {
            return null;
        }
        
        return null;
    }

    /**
     * load cache json data from Preference.
     */
    public void loadCachedData() {
        // The flag is set before reading, so a failure still prevents another attempt.
        if (loaded) {
            return;
        }
        loaded = true;

        String splashStr = null;
        String areaStr = null;
        String bindStr = null;
        long fetchTime = 0L;

        synchronized (LOCK) {
            final SharedPreferences pref = appContext.getSharedPreferences("ss_splash_ad", 0);
            splashStr = pref.getString("splash_str", "");
            areaStr = pref.getString("ad_area_str", "");
            bindStr = pref.getString("bind_app_str", "");
            fetchTime = pref.getLong( "fetch_time", 0 );
        }

        // parseBundle always returns a bundle, so this replaces data even when nothing was cached.
        try {
            final AdBundle bundle = parseBundle(splashStr, areaStr, bindStr, fetchTime);
            if (null != bundle) {
                this.data = bundle;
            }

            // start to preload.
            startPreload(bundle);
        }
        catch ( final Exception e ) {
            // do nothing
        }

    }
    
    @Override
    public void handleMessage( final Message msg )
    {
        // Both results clear fetching; an error needs nothing more because lastCheckTime already
        // holds off the next attempt for two minutes.
        switch( msg.what )
        {
            case 10:
            {
                fetching = false;
                if( msg.obj instanceof AdBundle )
                {
                    applyData( (AdBundle)msg.obj );
                }
                break;
            }
            case 11:
            {
                fetching = false;
                // no need to do anything for network error.
                break;
            }
        }
    }
    
    public void addListener( final AdListener listener )
    {
        listeners.add( listener );
    }

    /**
     * True only when the app's image is already cached, as checked by isAppInstalled.
     */
    public boolean isBindAppInstalled(final BindAppInfo appInfo) {
        return null != appInfo && this.isAppInstalled(appInfo.imageUrl);
    }

    /**
     * check if a splash ad can show now, according to network state and the last times an ad was shown.
     */
    public boolean canShowAd( final boolean exitApp )
    {
        // Times come from AppContext and intervals from the current bundle's config, compared
        // directly against millisecond differences from now. The exit case checks requestInterval
        // against the last splash time rather than the last request, and adds the exit interval
        // against the last request.
        final long now = System.currentTimeMillis();
        final long lastRequestTime = AppContext.getInstance().getLastRequestTime();
        final long lastSplashTime = AppContext.getInstance().getLastSplashTime();
        final long lastShowTime = AppContext.getInstance().getLastShowTime();
        final AdManager manager = AdManager.getInstance( appContext );
        final AdBundle bundle = manager.data;
        final long minInterval = bundle.config.minInterval;
        final long requestInterval = bundle.config.requestInterval;        

        if( exitApp ) {
            return NetworkUtils.isNetworkAvailable( appContext ) &&
                    ( now - lastShowTime > minInterval ) &&
                    now - lastSplashTime > requestInterval &&
                    now - lastRequestTime > data.config.exitInterval;
        }

        return NetworkUtils.isNetworkAvailable( appContext ) &&
                ( now -  lastShowTime > minInterval ) &&
                now - lastRequestTime > requestInterval;
    }
    
    public void resetFetchTime()
    {
        lastFetchTime = 0L;
    }

    public void removeListener( final AdListener listener )
    {
        listeners.remove( listener );
    }

    /**
     * request to fetch ad data from server.
     */
    public void requestFetch( )
    {
        // Starts a fetch only when none is running, more than an hour has passed since the last
        // applied fetch, and more than two minutes since the last attempt. Example: an attempt at
        // time T blocks further attempts until T plus 120001 ms. lastCheckTime is set before the
        // thread starts, so an immediate second call is rejected.
        if( fetching )
        {
            return;
        }

        final long now = System.currentTimeMillis();
        if( now - lastFetchTime > 60000 * 60 && now - lastCheckTime > 120000 )
        {
            if( !NetworkUtils.isNetworkAvailable( appContext ) )
            {
                return;
            }

            fetching = true;
            lastCheckTime = now;
            new AdFetchThread( this, "AppAd-Thread" ).start();
        }
    }
    
    /**
     * get next splash ad info.
     * 
     * @return null if there is no splash set.
     */
    public SplashAdInfo getSplashAd()
    {
    	// Uses the last request time as refTime, so a splash is skipped until its display interval
    	// has passed since that request.
    	return findSplashAd( true, AppContext.getInstance().getLastRequestTime() );
    }
    
    public ArrayList getBindApps()
    {
    	// Returns the bundle's own list rather than a copy.
    	return data.config.bindApps;
    }
    
    /**
     * get next app which is not installed...
     */
    public BindAppInfo getNextBindApp()
    {
        // Rotates through bind apps whose package is not installed: it finds the last shown
        // package among the candidates and returns the one after it, wrapping to the first.
        // Example: with candidates A, B, C, a last value of B gives C and C gives A; an empty last
        // value, or one not among them, gives A.
        final String lastPackageName = AppContext.getInstance().getLastBindAppPackage();
        final ArrayList appInfos = data.config.bindApps;
        final ArrayList candidateList = new ArrayList();
        
        for( final BindAppInfo bindAppInfo : (ArrayList<BindAppInfo>)appInfos )
        {
        	if( !AppIntents.isPackageInstalled( appContext, bindAppInfo.packageName ) )
        	{
        		candidateList.add( bindAppInfo );
        	}
        }
        
        if( candidateList.size() > 0 )
        {
            int index = -1;
            for (int i = 0; i < candidateList.size(); ++i) {
                final BindAppInfo appInfo = (BindAppInfo) candidateList.get( i );
                if( StringUtils.isEmpty( lastPackageName ) || StringUtils.isEmpty( appInfo.packageName ) )
                {
                    continue;
                }
                
                if( lastPackageName.equals( appInfo.packageName ) )
                {
                    index = i;
                    break;
                }
            }

            // With no match index is -1 and becomes 0; a match on the last candidate wraps to 0.
            index += 1;
            if (index < 0 || index >= candidateList.size()) {
                index = 0;
            }

        	return (BindAppInfo)candidateList.get(index);
        }
        
        return null;
    }
    
    /**
     * check if we have one bind app to show.
     * 
     * @return true if we can display a bind-app ad, or false.
     */
    public boolean hasNextBindApp()
    {
        // Requires the next app's image to be cached, so a bind app is offered only after its
        // image has been preloaded.
        final BindAppInfo nextInfo = getNextBindApp();
        if( null == nextInfo )
        {
            return false;
        }
        return isAppInstalled( nextInfo.imageUrl );
    }

    public boolean hasSplashAd()
    {
        // Same rule as hasNextBindApp for the splash image: an ad counts only once its image is
        // cached.
        final SplashAdInfo adInfo = getSplashAd();
        if( null == adInfo )
        {
            return false;
        }
        return isAppInstalled( adInfo.imageUrl );
    }
}
