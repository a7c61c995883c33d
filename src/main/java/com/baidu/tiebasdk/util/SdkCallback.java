package com.baidu.tiebasdk.util;

import com.baidu.tiebasdk.TiebaSdkManager;

/**
 * What the image provider asks of the SDK.
 */
public class SdkCallback {
    /**
     * False while the user has turned images off in the SDK settings.
     */
    public boolean canLoadNetworkImage() {
        // Asked on a background thread, once for each image not already in the download folder.
        return TiebaSdkManager.getInstance().isShowImages();
    }
}
