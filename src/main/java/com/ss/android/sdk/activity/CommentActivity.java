package com.ss.android.sdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ss.android.common.activity.BaseActivity;
import com.ss.android.common.util.DownloadHandler;
import com.ss.android.common.util.MessageCallback;
import com.ss.android.gallery.base.R;
import com.ss.android.newmedia.app.CommentHost;
import com.ss.android.sdk.CommentDialog;
import com.ss.android.sdk.CommentPostListener;
import com.ss.android.sdk.ContentItem;
import com.ss.android.sdk.PlatformSelector;
import com.ss.android.sdk.app.CommentAdapter;
import com.ss.android.sdk.app.CommentLoadThread;
import com.ss.android.sdk.app.SpipeData;
import com.ss.android.sdk.comment.CommentResponse;
import com.ss.android.sdk.model.Comment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The comments of one item, opened with open(Context, ContentItem): a list paged 20 at a time
 * (the next page loads at the end of the list or from the footer), a bar that opens the comment
 * dialog, and a tap on a comment to reply to it. Tapping the title bar or refresh reloads.
 */
public class CommentActivity extends BaseActivity implements MessageCallback, CommentHost,
        CommentPostListener {
    /**
     * A single static slot, so a second open() before onCreate replaces the first item.
     */
    private static ContentItem pendingItem;

    ContentItem item;
    ListView listView;
    CommentAdapter adapter;
    final List comments = new ArrayList();
    /** The last page loaded; its hasMore tells whether another page exists. */
    CommentResponse pager;
    boolean loadingMore;
    /** Cleared by a failed load so that scrolling does not retry; the footer's retry does. */
    boolean canLoadMore;
    WeakReference<CommentDialog> commentDialogRef;
    CommentLoadMoreHolder footerHolder;
    View progressView;
    final Handler handler = new DownloadHandler(this);
    int requestId;

    public static void open(Context context, ContentItem item) {
        pendingItem = item;
        Intent intent = new Intent(context, CommentActivity.class);
        if (!(context instanceof Activity)) {
            // A non-activity context has no task to start in, so the screen needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        item = pendingItem;
        // Cleared so the static field does not hold the item beyond this screen.
        pendingItem = null;
        // The item is handed over in memory; a screen restored without it has nothing to show.
        if (item == null) {
            finish();
            return;
        }
        setContentView(R.layout.ss_comment_activity);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title)).setText(R.string.ss_title_comments);
        findViewById(R.id.title_bar).setOnClickListener(new CommentBarClickListener(this));
        findViewById(R.id.refresh).setOnClickListener(new CommentRefreshClickListener(this));
        findViewById(R.id.ss_write_comment).setOnClickListener(new CommentSubmitListener(this));
        progressView = findViewById(R.id.ss_progress);

        listView = (ListView) findViewById(R.id.ss_list);
        View footer = getLayoutInflater().inflate(R.layout.ss_comment_footer, listView, false);
        footerHolder = new CommentLoadMoreHolder(this, footer.findViewById(R.id.ss_footer_content));
        // The footer is not selectable and lies past the adapter's positions.
        listView.addFooterView(footer, null, false);
        adapter = new CommentAdapter(this, null, CommentListMode.NORMAL, false);
        adapter.setItems(comments);
        listView.setAdapter(adapter);
        addListener(adapter);
        listView.setOnScrollListener(new CommentScrollListener(this));
        listView.setOnItemClickListener(new CommentItemClickListener(this));
        refresh();
    }

    /**
     * Drops the loaded comments and loads the first page again.
     */
    void refresh() {
        comments.clear();
        adapter.notifyDataSetChanged();
        // A fresh pager, so the next offset no longer counts the dropped pages.
        pager = new CommentResponse(0, item, 1, 0, 0, 0L, false);
        // Reset so that a load still in flight cannot block the refresh; its reply is then
        // discarded by requestId.
        loadingMore = false;
        loadMore();
    }

    void loadMore() {
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        // A retry turns scroll loading back on after a failure has turned it off.
        canLoadMore = true;
        footerHolder.showLoading();
        // A newer request makes the reply to an older one be ignored.
        requestId++;
        // The larger of the server's position and the list size. With offset 20 and 20 fetched the
        // result is 40, or 41 if a posted comment added a row.
        int offset = Math.max(pager.offset + pager.fetchedCount, comments.size());
        CommentResponse request = new CommentResponse(requestId, item, 1, offset, 20, 0L, false);
        new CommentLoadThread(getApplicationContext(), handler, request).start();
    }

    @Override
    public void handleMessage(Message msg) {
        // Only 1003 (success) and 1004 (failure) with a CommentResponse are handled, and nothing
        // after destruction.
        if (wasDestroyed() || (msg.what != 1003 && msg.what != 1004)
                || !(msg.obj instanceof CommentResponse)) {
            return;
        }
        CommentResponse response = (CommentResponse) msg.obj;
        // Returns before loadingMore is touched; the reply to the current request clears it.
        if (response.requestId != requestId) {
            return;
        }
        loadingMore = false;
        if (msg.what == 1004) {
            canLoadMore = false;
            switch (response.errorCode) {
                // Codes 12, 14 and 15 get their own footer text, and any other code gets the
                // generic error.
                case 12:
                    footerHolder.showNoConnection();
                    break;
                case 14:
                    footerHolder.showTimeout();
                    break;
                case 15:
                    footerHolder.showNetworkError();
                    break;
                default:
                    footerHolder.showUnknownError();
                    break;
            }
            return;
        }
        pager = response;
        // Only hotComments are appended; a reply without them still updates the pager and the
        // footer.
        if (response.hotComments != null) {
            comments.addAll(response.hotComments.items);
        }
        // A total of zero keeps the adapter's earlier count.
        if (response.totalCount > 0) {
            adapter.setTotalCount(response.totalCount);
        }
        adapter.notifyDataSetChanged();
        if (response.hasMore) {
            footerHolder.showMoreButton();
        } else if (comments.isEmpty()) {
            footerHolder.showSofa();
        } else {
            footerHolder.hideContainer();
        }
    }

    /**
     * position counts the comment rows only; a header gives a negative one.
     */
    void onCommentClick(View view, int position) {
        // Clicks on the footer and on any position outside the adapter are ignored.
        if (position < 0 || position >= adapter.getCount()) {
            return;
        }
        Comment comment = adapter.getComment(position);
        if (comment != null) {
            // A reply opens the dialog with the comment's repost text and its id.
            showCommentDialog(comment.buildRepostText(SpipeData.getInstance()), comment.id);
        }
    }

    void submitComment() {
        showCommentDialog(null, 0L);
    }

    void showCommentDialog(String text, long repostId) {
        // One dialog is reused while it is still reachable; the weak reference lets a closed
        // dialog be collected.
        CommentDialog dialog = commentDialogRef != null ? commentDialogRef.get() : null;
        if (dialog == null) {
            dialog = new CommentDialog(this);
            dialog.setPostListener(this);
            commentDialogRef = new WeakReference<CommentDialog>(dialog);
        }
        dialog.showQuickComment(item, text, repostId);
    }

    @Override
    public void onCommentPosted(Comment comment) {
        if (comment == null || wasDestroyed()) {
            return;
        }
        // The posted comment goes to the top, and because comments.size() grew, the next page's
        // offset moves as well.
        comments.add(0, comment);
        item.commentCount++;
        adapter.notifyDataSetChanged();
        // With no page left, the footer is hidden, since the list now has a row.
        if (!pager.hasMore) {
            footerHolder.hideContainer();
        }
        listView.setSelection(0);
    }

    void setLoading(boolean loading) {
        if (progressView != null) {
            progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A share has finished: the comment dialog it came from closes.
     */
    void finishShare() {
        setLoading(false);
        // Posted to the list, so the dialog closes after the current UI work has finished.
        listView.post(new CommentDismissTask(this));
    }

    @Override
    public void showToast(int iconRes, int textRes) {
        ImagePagerActivity.showIconToast(this, iconRes, textRes);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A platform authorized from the comment dialog is bound to another account already.
        if (PlatformSelector.isRepeatBindError(requestCode, resultCode, data)) {
            SpipeData.showBindFailDialog(this, false, false);
        }
    }

    @Override
    protected void onDestroy() {
        // Run before destroyed is set, so the task still closes a showing dialog.
        if (commentDialogRef != null) {
            new CommentDismissTask(this).run();
        }
        super.onDestroy();
    }
}
