/*
 * Drives a pair of digg and bury text views for one ContentItem: shows the counts, marks the
 * chosen vote and disables both views once the user has voted. A click goes through onVoteClicked
 * to vote, which updates the item locally, refreshes the views and calls postAction. postAction
 * records the action in AppContext and, when the network is up, starts an ActionThread with
 * mHandler. Results return to handleMessage as single ItemBundle messages, where 1005 is applied
 * and 1006 ignored, or as a 1033 batch. handlePostResult may then show a share toast, request
 * settings state and merge server counters into the item before reporting to AppContext.
 */
package com.ss.android.sdk.app;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.ss.android.common.util.DensityUtils;
import com.ss.android.common.util.DownloadHandler;
import com.ss.android.common.util.MessageCallback;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.common.util.StringUtils;
import com.ss.android.common.analytics.EventLogger;
import com.ss.android.newmedia.AppContext;
import com.ss.android.newmedia.R;
import com.ss.android.newmedia.app.CommentHost;
import com.ss.android.sdk.ContentItem;
import com.ss.android.sdk.model.PlatformInfo;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DiggBuryController implements MessageCallback {

    /**
     * Set only when the constructor's context is a CommentHost; when it is null, showHint falls
     * back to a plain centered toast.
     */
    protected final CommentHost mActivity;

    protected final Context mAppContext;

    protected final SpipeData mConfigManager;

    protected final AppContext mStatManager;

    protected final TextView mDiggView;

    protected final TextView mBuryView;

    protected ContentItem mItem;
    /**
     * Ad id from the last bind, passed on to postAction by vote.
     */
    protected long adId;

    /**
     * While true, refreshState leaves the enabled state of both views unchanged.
     */
    protected boolean actionLocked = false;

    protected final Handler mHandler = new DownloadHandler(this);

    /**
     * Format strings taking one count. After a vote, the done variant replaces the format for the
     * voted side (see updateTexts).
     */
    String mDiggText;
    String mBuryText;
    String mDiggDoneText;
    String mBuryDoneText;

    protected final View.OnClickListener mDiggClickListener = new DiggClickListener(this);
    protected final View.OnClickListener mBuryClickListener = new BuryClickListener(this);

    /**
     * Either view may be null. Listeners are attached only to non-null views, and refreshState
     * does nothing unless both exist.
     */
    public DiggBuryController(Context activity, AppContext statManager, TextView diggView,
            TextView buryView) {
        if (activity instanceof CommentHost) {
            mActivity = (CommentHost) activity;
        } else {
            mActivity = null;
        }
        mAppContext = activity.getApplicationContext();
        mConfigManager = SpipeData.getInstance();
        mStatManager = statManager;
        mDiggView = diggView;
        mBuryView = buryView;
        mItem = null;
        if (mDiggView != null) {
            mDiggView.setOnClickListener(mDiggClickListener);
        }
        if (mBuryView != null) {
            mBuryView.setOnClickListener(mBuryClickListener);
        }

        mDiggText = activity.getString(R.string.ss_action_digg_fmt);
        mBuryText = activity.getString(R.string.ss_action_bury_fmt);
        mDiggDoneText = activity.getString(R.string.ss_action_digg_done_fmt);
        mBuryDoneText = activity.getString(R.string.ss_action_bury_done_fmt);
    }

    /**
     * At most one view is selected, and digg wins if both flags are set. Both views are enabled
     * only when neither vote exists.
     */
    protected void refreshState() {
        if (mItem == null || mDiggView == null || mBuryView == null) {
            return;
        }

        updateTexts();

        mDiggView.setSelected(false);
        mBuryView.setSelected(false);

        boolean enable = false;
        if (mItem.userDigged) {
            mDiggView.setSelected(true);
        } else if (mItem.userBuried) {
            mBuryView.setSelected(true);
        } else {
            enable = true;
        }
        if (!actionLocked) {
            mDiggView.setEnabled(enable);
            mBuryView.setEnabled(enable);
        }

    }

    public void bind(ContentItem item) {
        bind(item, 0);
    }

    public void bind(ContentItem item, long adId){
        mItem = item;
        this.adId = adId;
        refreshState();
    }

    /**
     * Empty hook that vote calls after a local vote; subclasses may override it.
     */
    protected void updateButton(TextView view, boolean isDigg) {

    }

    /**
     * Tells the user they already voted; forDigg picks which hint is shown.
     */
    protected void showHint(boolean forDigg) {
        int id = forDigg ? R.string.ss_hint_digg : R.string.ss_hint_bury;
        if (mActivity != null) {
            mActivity.showToast(0, id);
        } else {
            // 17 == Gravity.CENTER
            DensityUtils.showToast(mAppContext, id, 17);
        }
    }

    /**
     * Any existing vote blocks a new one: the views are refreshed and the hint for the existing
     * vote is shown, whichever button was pressed.
     */
    public void onVoteClicked(boolean isDigg) {
        if (mItem == null) {
            return;
        }
        if (mItem.userDigged) {
            refreshState();
            showHint(true);
        } else if (mItem.userBuried) {
            refreshState();
            showHint(false);
        } else {
            vote(isDigg);
        }
    }

    /**
     * Applies the vote locally before the server answers: sets the flag, increments the count and
     * logs an event. platformIndex 1 means digg and 2 means bury, and SpipeData.getPlatformName
     * turns it into the key that postAction sends. A null item does nothing.
     */
    public void vote(boolean isDigg) {
        int platformIndex = 1;
        if (mItem != null) {
            if (isDigg) {
                mItem.userDigged = true;
                mItem.diggCount++;
                updateButton(mDiggView, true);
                EventLogger.onEvent(mAppContext, "xiangping", "digg");
            } else {
                mItem.userBuried = true;
                mItem.buryCount++;
                updateButton(mBuryView, false);
                EventLogger.onEvent(mAppContext, "xiangping", "bury");
                platformIndex = 2;
            }

            refreshState();
            postAction(platformIndex, mItem, adId);
        }
    }

    /**
     * The overloads default to adId 0, no pending items, updateStat true and request code 1.
     */
    public void postAction(int platformIndex, ContentItem item) {
        postAction(platformIndex, item, 0, null);
    }

    public void postAction(int platformIndex, ContentItem item, long adId) {
        postAction(platformIndex, item, adId, null);
    }

    public void postAction(int platformIndex, ContentItem item, long adId, List pendingItems) {
        postAction(platformIndex, item, adId, pendingItems, true, 1);
    }

    /**
     * Returns silently when the index maps to no name or the item is null. The same timestamp goes
     * to the stat record and to the thread. Without network the stat is still recorded, but
     * nothing is sent.
     */
    public void postAction(int platformIndex, ContentItem item, long adId, List pendingItems,
            boolean updateStat, int requestCode) {
        final String key = SpipeData.getPlatformName(platformIndex);
        if (StringUtils.isEmpty(key)) {
            return;
        }

        if (item == null) {
            return;
        }

        long timeMillis = System.currentTimeMillis();
        if (updateStat) {
            mStatManager.onItemAction(platformIndex, timeMillis, item);
        }

        if (NetworkUtils.isNetworkAvailable(mAppContext)) {
            new ActionThread(mAppContext, mHandler, key,
                    timeMillis, item, adId, pendingItems, requestCode
            ).start();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        boolean restore = false;
        switch (msg.what) {
            // 1005 falls through into 1006 with restore set, so only 1005 results are applied.
            case 1005:
                restore = true;
            case 1006:
                if (msg.obj instanceof ItemBundle) {
                    ItemBundle bundle = (ItemBundle) msg.obj;
                    handlePostResult(restore, bundle);
                }

                break;
            case 1033:
                if (msg.obj instanceof ActionBatch) {
                    ActionBatch pendingBundle = (ActionBatch) msg.obj;
                    int count = pendingBundle.items.size();
                    for (int i = 0; i < count; ++i) {
                        // In a batch, each bundle carries its own result code in status; only
                        // bundles equal to 1005 are applied.
                        ItemBundle bundle = (ItemBundle) pendingBundle.items.get(i);
                        handlePostResult(bundle.status == 1005,
                                bundle);
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Ignores failed results, bundles without a post, and keys whose index is not positive.
     */
    void handlePostResult(boolean success, ItemBundle bundle) {
        if (bundle == null || bundle.post == null || !success) {
            return;
        }

        int index = SpipeData.getPlatformIndex(bundle.key);
        if (index <= 0) {
            return;
        }

        ContentItem source = bundle.post;
        // When the bundle lists platforms and refreshing is set, a toast joins their names into
        // the success pattern, and settings state is requested if errorMessage is non-empty.
        // Without refreshing, state is requested only for errorCode 105.
        if (bundle.items != null && !bundle.items.isEmpty()) {
            boolean updatedConfig = false;
            if (bundle.refreshing) {
                boolean verificationChanged = !StringUtils.isEmpty(bundle.errorMessage);
                if (verificationChanged) {
                    try {
                        final Set<String> verifiedKeys = new HashSet<String>();
                        String[] keys = bundle.errorMessage.split(",", -1);
                        if (keys != null) {
                            verifiedKeys.addAll(Arrays.asList(keys));
                        }
                    } catch (Exception e) {
                        // Ignore
                    }
                }
                // Show send success
                StringBuffer buffer = new StringBuffer();
                boolean first = true;
                for (PlatformInfo platform : (List<PlatformInfo>) bundle.items) {
                    if (!first) {
                        buffer.append(mAppContext.getString(R.string.ss_send_success_delimiter));
                    } else {
                        first = false;
                    }
                    buffer.append(mAppContext.getString(platform.nameResId));
                }
                String message = String.format(
                        mAppContext.getString(R.string.ss_send_success_pattern),
                        buffer);
                DensityUtils.showToast(mAppContext, message);
                updatedConfig = verificationChanged;
            } else {
                updatedConfig = bundle.errorCode == 105;
            }

            if (updatedConfig) {
                mConfigManager.requestState(mAppContext);
            }
        }

        // Without hasMore the counters are left alone and the result is reported as unchanged.
        if (!bundle.hasMore) {
            mStatManager.onItemActionResult(index, bundle.groupId, source, false);
            return;
        }

        // Update counter
        boolean changed = false;
        // Each field is applied only when it is 0 or more. Digg and bury counts only grow: a local
        // count of 5 against a server value of 3 stays 5, which keeps the local increment.
        if (bundle.anchorIndex >= 0) {
            changed = true;
            if (source.diggCount < bundle.anchorIndex) {
                source.diggCount = bundle.anchorIndex;
            }
        }

        if (bundle.firstIndex >= 0) {
            changed = true;
            if (source.buryCount < bundle.firstIndex) {
                source.buryCount = bundle.firstIndex;
            }
        }

        // Repin and comment counts are overwritten, but a deleted item keeps a repin count of at
        // least 1.
        if (bundle.lastIndex >= 0) {
            changed = true;
            source.repinCount = bundle.lastIndex;
            if (source.deleted && source.repinCount <= 0) {
                source.repinCount = 1;
            }
        }

        if (bundle.totalIndex >= 0) {
            changed = true;
            source.commentCount = bundle.totalIndex;
        }

        // changed is true when any of the four fields was present, even if no value actually
        // differed.
        mStatManager.onItemActionResult(index, bundle.groupId, source, changed);
    }

    /**
     * Only the voted side switches to its done format: a digg count of 12 after digging is
     * formatted with mDiggDoneText.
     */
    protected void updateTexts() {
        String diggTextFmt = mDiggText;
        String buryTextFmt = mBuryText;
        if (mItem.userDigged) {
            diggTextFmt = mDiggDoneText;
        } else if (mItem.userBuried) {
            buryTextFmt = mBuryDoneText;
        }

        mDiggView.setText(String.format(diggTextFmt, mItem.diggCount));
        mBuryView.setText(String.format(buryTextFmt, mItem.buryCount));
    }

}
