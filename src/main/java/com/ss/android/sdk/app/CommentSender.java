/*
 * Posts a favorite share of a content item to the user's selected platforms and reports the
 * outcome with toasts. favorite goes to doFavorite: with a bound platform, shareToPlatforms starts
 * a PostMessageThread at once. Otherwise the item and ad id are parked in mPendingItem and
 * mPendingAdId and LoginActivity is started, and the host must pass the login result code back
 * through handleLoginResult to replay the share. The thread's replies, 1009 for success and 1010
 * for failure, reach handleMessage, which shows a success or error toast only while the host is
 * resumed. tryFavorite chooses between sharing, a share-confirm dialog and a one-time login hint,
 * using flags kept in AppContext.
 */
package com.ss.android.sdk.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.v4.app.Fragment;

import com.ss.android.common.activity.Resumable;
import com.ss.android.common.analytics.EventLogger;
import com.ss.android.common.util.DensityUtils;
import com.ss.android.common.util.DownloadHandler;
import com.ss.android.common.util.MessageCallback;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.newmedia.AppContext;
import com.ss.android.gallery.base.R;
import com.ss.android.sdk.ContentItem;
import com.ss.android.sdk.activity.LoginActivity;
import com.ss.android.sdk.model.Comment;
import com.ss.android.sdk.model.PlatformInfo;

import java.util.ArrayList;
import java.util.List;

public class CommentSender implements MessageCallback {

    /**
     * Built with this instance as its callback and handed to each PostMessageThread started here;
     * handleMessage reads the 1009 and 1010 replies.
     */
    final DownloadHandler mHandler = new DownloadHandler(this);

    final Context mContext;
    final Resumable mHost;
    final AppContext mUserDelegate;
    /**
     * When true, the success toast is shown even for replies that handleMessage marks as
     * fromLogin.
     */
    final boolean mAlwaysShowResult;

    final SpipeData mSettings;
    /**
     * Captured once at construction. getSelectedShareNames reads the selected flags from this
     * array on each call, while shareToPlatforms fetches the list from mSettings again.
     */
    final PlatformInfo[] mShareTargets;

    /**
     * Item and ad id waiting for login. Only doFavorite sets them, when no platform is bound, and
     * handleLoginResult reads them.
     */
    ContentItem mPendingItem;
    long mPendingAdId;

    public CommentSender(Context contextWrapper, Resumable host,
                         AppContext userDelegate,
                         boolean alwaysShowResult) {
        super();
        mContext = contextWrapper;
        mHost = host;
        mUserDelegate = userDelegate;
        mAlwaysShowResult = alwaysShowResult;

        mSettings = SpipeData.getInstance();
        mShareTargets = mSettings.getPlatforms();
    }

    /**
     * Dialog asking the user to log in. Confirm goes to LoginRedirectClickListener with the given
     * context, and cancel only dismisses the dialog.
     */
    public static void showLoginHint(AppContext user, Context context) {
        AlertDialog.Builder builder = user.createDialogBuilder(context);
        builder.setTitle(R.string.tip);
        builder.setMessage(R.string.ss_hint_login_when_favor);
        builder.setPositiveButton(R.string.ss_hint_login_when_favor_confirm,
                new LoginRedirectClickListener(context));
        builder.setNegativeButton(R.string.ss_hint_login_when_favor_cancel, null);
        builder.show();
    }

    /**
     * Display names of the selected platforms, in list order; empty when none is selected.
     */
    ArrayList getSelectedShareNames() {
        ArrayList names = new ArrayList();
        for (PlatformInfo info : mShareTargets) {
            if (info.selected) {
                names.add(mContext.getString(info.nameResId));
            }
        }

        return names;
    }

    /**
     * iconId is ignored and only the message resource is shown.
     */
    void showToast(int iconId, int message) {
        DensityUtils.showToast(mContext, message);
    }

    /**
     * Maps a post error code to a message: 12, 14 and 15 give no-connection, timeout and
     * network-error texts, 105 and 108 both give session-expired, and any other code gives
     * unknown. The toast is skipped when the host is not resumed or the reply is marked fromLogin.
     */
    void showPostError(int errorCode, boolean fromLogin) {
        int message = R.string.ss_send_fail_unknown;
        switch (errorCode) {
            case 12:
                message = R.string.ss_send_fail_no_connection;
                break;
            case 15:
                message = R.string.ss_send_fail_network_error;
                break;
            case 14:
                message = R.string.ss_send_fail_network_timeout;
                break;
            case 108:
                // 108 also asks the settings for fresh state, while 105 resets the session
                // instead.
                mSettings.requestState(mContext);
                message = R.string.ss_send_fail_session_expire;
                break;
            case 105:
                if (mSettings != null) {
                    mSettings.resetSession();
                }
                message = R.string.ss_send_fail_session_expire;
                break;
            default:
                message = R.string.ss_send_fail_unknown;
                break;
        }

        if (mHost.isResumed2() && !fromLogin) {
            showToast(R.drawable.ic_toast_post_fail, message);
        }
    }

    /**
     * A fromLogin reply shows nothing unless mAlwaysShowResult is set. With names A, B and C the
     * argument becomes A, delimiter, B, delimiter, C, placed into the success pattern. With no
     * selected names a plain success text is shown.
     */
    void showSendSuccess(boolean hasLogin) {
        if (mHost != null && mHost.isResumed2()) {
            ArrayList names = getSelectedShareNames();
            if (hasLogin && !mAlwaysShowResult) {
                return;
            }
            if (names.isEmpty()) {
                DensityUtils.showToast(mContext, R.string.ss_send_success);
            } else {
                StringBuffer buffer = new StringBuffer();
                buffer.append((String) names.get(0));
                for (int i = 1; i < names.size(); ++i) {
                    buffer.append(mContext.getString(R.string.ss_send_success_delimiter));
                    buffer.append((String) names.get(i));
                }
                String message = String.format(
                        mContext.getString(R.string.ss_send_success_pattern),
                        buffer);
                DensityUtils.showToast(mContext, message);
            }
        }

    }

    @Override
    public void handleMessage(Message msg) {
        // Replies are dropped once the host is no longer active.
        if (!mHost.isActive()) {
            return;
        }

        // arg2 echoes the thread's request code. shareToPlatforms uses 101 for repin and digg
        // shares, so their replies count as fromLogin here.
        final boolean fromLogin = (msg.arg2 == 101);
        switch (msg.what) {
            case 1009:
                if (mHost.isResumed2()) {
                    showSendSuccess(fromLogin);
                    Comment comment = null;
                    if (msg.obj instanceof Comment) {
                        comment = (Comment) msg.obj;
                    }
                    // arg1 is 108 only when the server named an expired platform, which the thread
                    // stores on the Comment for this dialog.
                    if (comment != null && mSettings != null && msg.arg1 == 108) {
                        mSettings.showExpireDialog(comment.expiredPlatform, mContext);
                    }
                }
                break;
            case 1010:
                showPostError(msg.arg1, fromLogin);
                break;
            default:
                break;
        }
    }

    public void favorite(ContentItem groupItem) {
        favorite(groupItem, 0);
    }

    /**
     * An adId of 0 means no ad, because PostMessageThread sends ad_id only when it is positive.
     */
    public void favorite(ContentItem groupItem, long adId) {
        if (groupItem != null) {
            doFavorite(groupItem, adId, false, false);
        }
    }

    /**
     * The login request code encodes the share kind: 1004 for repin, 1006 for digg and 1005 for
     * plain. For a Fragment host, the activity is started only while the fragment is added.
     */
    void doFavorite(ContentItem groupItem, long adId, boolean shareRepin, boolean shareDigg) {
        if (mSettings.hasBoundPlatform()) {
            shareToPlatforms(groupItem, adId, shareRepin, shareDigg);
        } else {
            mPendingItem = groupItem;
            mPendingAdId = adId;
            Intent intent = new Intent(mContext, LoginActivity.class);

            final int loginToken;
            if (shareRepin) {
                loginToken = 1004;
            } else if (shareDigg) {
                loginToken = 1006;
            } else {
                loginToken = 1005;
            }
            if (mHost instanceof Fragment) {
                Fragment fragment = (Fragment) mHost;
                if (fragment.isAdded()) {
                    mHost.startActivityForResult(intent, loginToken);
                }
            } else {
                mHost.startActivityForResult(intent, loginToken);
            }
        }
    }

    /**
     * Replays a parked share after login: 1005, 1004 and 1006 replay it as plain, repin and digg.
     * Any other code, or no pending item, returns false.
     */
    public boolean handleLoginResult(int resultCode) {
        boolean processed = false;
        if (mPendingItem != null) {
            if (resultCode == 1005) {
                processed = true;
                shareToPlatforms(mPendingItem, mPendingAdId, false, false);
            } else if (resultCode == 1004) {
                processed = true;
                shareToPlatforms(mPendingItem, mPendingAdId, true, false);
            } else if (resultCode == 1006) {
                processed = true;
                shareToPlatforms(mPendingItem, mPendingAdId, false, true);
            }
        }

        return processed;
    }

    public boolean tryFavorite(ContentItem groupItem) {
        return tryFavorite(groupItem, 0, false);
    }

    /**
     * Returns true only when it showed a dialog. Returns false at once for a null item or one
     * whose deleted flag is false. With favorite sharing enabled, it logs an event, then posts a
     * repin share if a platform is bound or opens the share confirm otherwise, and still returns
     * false.
     */
    public boolean tryFavorite(ContentItem groupItem, long adId, boolean main) {
        if (groupItem == null || !groupItem.deleted) {
            return false;
        }

        if (mUserDelegate.isFavoriteShareEnabled()) {
            EventLogger.onEvent(mContext, "xiangping", "favorite_forward");
            if (mSettings.hasBoundPlatform()) {
                doFavorite(groupItem, adId, true, false);
            } else {
                showShareConfirm(groupItem, adId);
            }
        } else if (main && !mSettings.isLoggedIn()) {
            if (!mUserDelegate.isLoginHintShown()) {
                mUserDelegate.setLoginHintShown(true);
                showLoginHint(mUserDelegate, mContext);
                return true;
            }
            return false;
        } else if (!mUserDelegate.isShareConfirmShown()) {
            mUserDelegate.setShareConfirmShown(mContext, true);
            showShareConfirm(groupItem, adId);
            return true;
        }

        return false;
    }

    /**
     * Both buttons hand this sender to their listener; the confirm listener also gets the item and
     * ad id.
     */
    void showShareConfirm(final ContentItem item, final long adId) {
        AlertDialog.Builder builder = mUserDelegate.createDialogBuilder(mContext);
        builder.setMessage(R.string.ss_hint_share_when_favor);
        builder.setPositiveButton(R.string.ss_label_share_when_favor_confirm,
                new FavoriteForwardOnClickListener(this, item, adId));
        builder.setNegativeButton(R.string.ss_label_share_when_favor_cancel,
                new FavoriteForwardCancelClickListener(this));
        builder.show();
    }

    /**
     * Does nothing unless the user is logged in and at least one platform is selected. The action
     * is repin, otherwise digg or bury by the item's userBuried flag, otherwise comment.
     */
    void shareToPlatforms(ContentItem item, long adId, boolean shareRepin, boolean shareDigg) {
        if (item == null || mSettings == null || !mSettings.isLoggedIn()) {
            return;
        }

        List<String> platforms = new ArrayList<String>();
        for (PlatformInfo info : mSettings.getPlatforms()) {
            if (info.selected) {
                platforms.add(info.key);
            }
        }
        if (platforms.isEmpty()) {
            return;
        }
        final String action;
        if (shareRepin) {
            action = "repin";
        } else if (shareDigg) {
            action = item.userBuried ? "bury" : "digg";
        } else {
            action = "comment";
        }

        final boolean share = shareRepin || shareDigg;
        // Without network, only a plain comment post reports the failure; repin and digg shares
        // return silently.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            if (!share) {
                showToast(R.drawable.ic_toast_post_fail, R.string.ss_send_fail_no_connection);
            }
            return;
        }

        // 101 marks repin and digg shares so that handleMessage treats their replies as fromLogin.
        final int requestCode = share ? 101 : 0;
        new PostMessageThread(mContext, mHandler, platforms, null, item, adId, action, true,
                requestCode, 0).start();

        // One analytics event per selected platform, logged right after the thread starts and
        // whatever its outcome.
        for (String platform : platforms) {
            if (platform != null) {
                EventLogger.onEvent(mContext, "xiangping", platform + "_share");
            }
        }
    }
}
