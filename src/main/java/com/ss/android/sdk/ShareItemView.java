/*
 * PlatformSelector's callback for the item layout and refreshes after platform changes.
 */
package com.ss.android.sdk;

import com.ss.android.sdk.app.ResultListener;

public interface ShareItemView extends ResultListener {
    void refreshState();
    int getItemLayoutId();
}
