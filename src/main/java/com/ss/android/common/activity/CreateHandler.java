package com.ss.android.common.activity;

import android.app.Activity;
import android.app.Service;

/**
 * Global hook told when an app activity or service has been created.
 */
public interface CreateHandler {
    void onActivityCreated(Activity activity);

    /**
     * The service counterpart of onActivityCreated.
     */
    void onServiceCreate(Service service);
}
