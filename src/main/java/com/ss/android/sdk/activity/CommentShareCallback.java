/*
 * Maps share dialog status codes onto the comment activity. Status 1 turns its loading state on, 2
 * turns it off and 3 finishes the share. Any other status, and the clickTo value, is ignored.
 */
package com.ss.android.sdk.activity;

import com.ss.android.common.share.ShareDialog;
import com.ss.android.common.share.ShareListener;

class CommentShareCallback implements ShareListener {

    final CommentActivity activity;
    CommentShareCallback(CommentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onShareStatus(ShareDialog dialog, int clickTo, int status) {
        if (status == 1) {
            activity.setLoading(true);
        } else if (status == 2) {
            activity.setLoading(false);
        } else if (status == 3) {
            activity.finishShare();
        }
    }

}
