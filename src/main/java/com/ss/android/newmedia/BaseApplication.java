package com.ss.android.newmedia;

import android.app.Application;

import com.ss.android.common.AppInfoProvider;

/**
 * The app's Application: holds the app's identity (name, version, release channel) and, at
 * start, makes the app's AppContext (createAppContext) and starts it.
 */
public abstract class BaseApplication extends Application implements AppInfoProvider {
    protected final String appName;
    protected final String versionName;
    protected final String channel;
    /** Build flags of the concrete app. */
    protected final int flags;

    protected BaseApplication(String name, String version, String channel) {
        // Apps that pass no build flags get 0.
        this(name, version, channel, 0);
    }

    protected BaseApplication(String name, String version, String channel, int flags) {
        this.appName = name;
        this.versionName = version;
        this.channel = channel;
        this.flags = flags;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The platform sets up the application in super.onCreate before the AppContext is made. A
        // new AppContext is made and started on every process start, with this application passed
        // to init.
        createAppContext().init(this);
    }

    /**
     * Makes the app's AppContext, with this as its AppInfoProvider.
     */
    protected abstract AppContext createAppContext();

    /** The app's name is also its key with the servers. */
    @Override
    public String getAppKey() {
        return appName;
    }

    @Override
    public String getAppName() {
        return appName;
    }

    @Override
    public String getVersionName() {
        return versionName;
    }
}
