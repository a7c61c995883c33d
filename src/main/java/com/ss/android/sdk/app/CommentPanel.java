/*
 * Shows a content item's comments in a ListView below header views, or only places the header in a
 * ScrollView when comments are disabled. bindItem resets per-item state and calls loadMore, which
 * starts a CommentLoadThread. The thread reports back through uiHandler to handleMessage, and
 * onCommentsLoaded applies a result only if its request id and item still match the current ones.
 * Row clicks open an action menu whose choices call voteComment or repostComment for
 * selectedPosition. The scroll listener, footer holder and restore task are separate objects that
 * read this panel's package-private fields and call back into it.
 */
package com.ss.android.sdk.app;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;

import com.ss.android.common.analytics.EventLogger;
import com.ss.android.common.menu.ActionMenu;
import com.ss.android.common.menu.ActionMenuItem;
import com.ss.android.common.menu.ActionMenuListener;
import com.ss.android.common.util.MessageCallback;
import com.ss.android.common.util.WeakHandler;
import com.ss.android.newmedia.AvatarLoader;
import com.ss.android.newmedia.R;
import com.ss.android.newmedia.app.CommentHost;
import com.ss.android.sdk.ContentItem;
import com.ss.android.sdk.activity.CommentListMode;
import com.ss.android.sdk.model.Comment;
import com.ss.android.sdk.model.CommentItem;
import com.ss.android.sdk.comment.CommentResponse;

import java.util.List;
import java.util.Random;

public class CommentPanel
        implements MessageCallback
{
    ContentItem item;
    /**
     * Set to loadSeq when a delayed scroll is posted; ScrollRestoreTask resets it to -1 when the
     * two still match.
     */
    int scrollTarget = -1;
    /**
     * Incremented by every bindItem call and compared with scrollTarget by ScrollRestoreTask.
     */
    int loadSeq = 0;
    /**
     * True while a request is in flight, which stops loadMore and the scroll listener from
     * starting another; cleared by bindItem and by a matching response.
     */
    boolean loading = false;
    /**
     * Passed unchanged into every request made for the bound item.
     */
    private long cursor = 0L;
    /**
     * While true, handleMessage and ScrollRestoreTask do nothing.
     */
    boolean stopped = false;
    /**
     * Adapter position of the row whose menu was last opened, or -1 after bindItem; the menu
     * actions read it because the menu callback gets no row.
     */
    int selectedPosition = -1;
    /**
     * Given to each CommentLoadThread to report through; this panel is its MessageCallback.
     */
    final Handler uiHandler = new WeakHandler(this);
    /**
     * When set, the first non-empty page posts restoreTask to scroll past the headers; it is
     * cleared after that use and on a footer retry.
     */
    boolean pendingScroll = false;
    final Runnable restoreTask = new ScrollRestoreTask(this);
    final ActionMenuListener menuListener = new MenuActionListener(this);
    final CommentHost activity;
    /**
     * The context when it implements DetailActionListener, else null; it is told of count changes
     * and repost requests.
     */
    final DetailActionListener listener;
    /**
     * Selects DUAL_SECTION adapter mode, requests listType -1 and refills the hot list from the
     * first page.
     */
    final boolean dualSection;
    final boolean commentsEnabled;
    final Context appContext;
    final ListView listView;
    final ScrollView scrollView;
    final View headerView;
    final View extraHeaderView;
    public final ViewGroup headerContainer;
    StateViewHolder footerHolder;
    /**
     * Per-item comment state; the constructor creates a placeholder, and bindItem replaces it for
     * each item's group id.
     */
    CommentState commentData;
    /**
     * Its items list is the one handed to the adapter as the main rows; code here appends to it in
     * place and then calls notifyDataSetChanged.
     */
    ArrayStateList commentPage;
    /**
     * The buryFlags items of commentData, handed to the adapter as hot comments and refilled in
     * place in dual-section mode.
     */
    List commentList;
    CommentAdapter adapter;
    /**
     * Starts at a random value and is incremented on every bind and load; a response carrying any
     * other id is ignored.
     */
    private int requestId;

    public CommentPanel(Context context, boolean commentsEnabled, View rootView, View headerView, View extraHeaderView, ViewGroup headerContainer, AvatarLoader avatarLoader, boolean dualSection)
    {
        // The host and listener roles are both taken from the context by type checks, so a plain
        // context yields nulls that later calls check for.
        if (context instanceof CommentHost)
            this.activity = (CommentHost) context;
        else
            this.activity = null;
        if (context instanceof DetailActionListener)
            this.listener = (DetailActionListener) context;
        else
            this.listener = null;
        this.dualSection = dualSection;
        this.commentsEnabled = commentsEnabled;
        this.appContext = context.getApplicationContext();
        // rootView must contain both the list and the scroll view, because each branch below uses
        // only one of them.
        this.listView = (ListView) rootView.findViewById(R.id.detail_page_listview);
        this.scrollView = (ScrollView) rootView.findViewById(R.id.detail_page_scrollview);
        this.headerView = headerView;
        this.extraHeaderView = extraHeaderView;
        this.headerContainer = headerContainer;
        if (this.commentsEnabled)
        {
            LayoutInflater inflater = LayoutInflater.from(context);
            // The main header is added as not selectable, while the extra header and the container
            // are added selectable; ScrollRestoreTask counts these header views later.
            this.listView.addHeaderView(headerView, null, false);
            if (this.extraHeaderView != null)
                this.listView.addHeaderView(extraHeaderView);
            if (this.headerContainer != null)
                this.listView.addHeaderView(headerContainer);
            View footerView = inflater.inflate(R.layout.ss_comment_footer, this.listView, false);
            this.footerHolder = new FooterLoadMoreHolder(this, footerView.findViewById(R.id.ss_footer_content));
            // The footer cannot be selected and shows the loading, error, sofa and more-button
            // states through footerHolder.
            this.listView.addFooterView(footerView, null, false);
            // Placeholder state with group id 0 that keeps the adapter lists valid until bindItem
            // supplies a real item.
            this.commentData = new CommentState(0L);
            this.commentPage = this.commentData.shareFlags;
            this.commentList = this.commentData.buryFlags.items;
            CommentListMode mode = this.dualSection ? CommentListMode.DUAL_SECTION : CommentListMode.NORMAL;
            this.adapter = new CommentAdapter(context, avatarLoader, mode, false);
            this.adapter.setItems(this.commentPage.items);
            this.adapter.setHotComments(this.commentList);
            this.listView.setAdapter(this.adapter);
            this.listView.setOnScrollListener(new LoadMoreScrollListener(this));
            this.listView.setOnItemClickListener(new CommentItemClickListener(this));
        }
        else
        {
            // Without comments, the header fills the scroll view (-1 is MATCH_PARENT for width and
            // height).
            this.scrollView.addView(this.headerView, -1, -1);
        }
        // Seeds requestId from the clock; later it only ever increases by one at a time.
        this.requestId = new Random(System.currentTimeMillis()).nextInt();
    }

    ContentItem getItem()
    {
        return this.item;
    }

    @Override
    public void handleMessage(Message message)
    {
        // Message 1003 is handled as a success and 1004 as a failure, and anything else is
        // ignored. The payload must be a CommentResponse.
        if (!this.stopped)
        {
            boolean success;
            switch (message.what)
            {
                case 1003:
                    success = true;
                    break;
                case 1004:
                    success = false;
                    break;
                default:
                    return;
            }
            if (message.obj instanceof CommentResponse)
                onCommentsLoaded(success, (CommentResponse) message.obj);
        }
    }

    void showCommentMenu(View view, int position)
    {
        // position is an adapter position, already free of headers, and it is checked against the
        // current adapter count.
        if (this.commentsEnabled && this.commentPage != null && position >= 0 && position < this.adapter.getCount())
        {
            Comment entry = this.adapter.getComment(position);
            Comment comment;
            if (entry instanceof Comment)
                comment = entry;
            else
                comment = null;
            if (comment != null)
            {
                EventLogger.onEvent(this.appContext, "comment", "click_comment");
                this.selectedPosition = position;
                String diggText;
                String buryText;
                // Exactly one of the two labels switches to its already-done variant, and digg
                // takes priority if both flags are set.
                if (comment.userDigg)
                {
                    diggText = this.appContext.getString(R.string.ss_action_digg_exist);
                    buryText = this.appContext.getString(R.string.ss_action_bury);
                }
                else if (comment.userBury)
                {
                    diggText = this.appContext.getString(R.string.ss_action_digg);
                    buryText = this.appContext.getString(R.string.ss_action_bury_exist);
                }
                else
                {
                    diggText = this.appContext.getString(R.string.ss_action_digg);
                    buryText = this.appContext.getString(R.string.ss_action_bury);
                }
                ActionMenu menu = new ActionMenu(this.appContext);
                // The digg and bury labels are format strings filled with the comment's current
                // counts. Ids 1, 2 and 3 are the ones MenuActionListener dispatches on.
                ActionMenuItem diggItem = new ActionMenuItem(1, String.format(diggText, Integer.valueOf(comment.diggCount)), null);
                ActionMenuItem buryItem = new ActionMenuItem(2, String.format(buryText, Integer.valueOf(comment.buryCount)), null);
                ActionMenuItem repostItem = new ActionMenuItem(3, this.appContext.getString(R.string.ss_action_repost), null);
                menu.addItem(diggItem);
                menu.addItem(buryItem);
                menu.addItem(repostItem);
                menu.setListener(this.menuListener);
                menu.show(view);
            }
        }
    }

    public void addComment(Comment comment)
    {
        // Only a comment whose itemKey equals the bound item's key is applied; otherwise the call
        // does nothing.
        if (comment != null && comment.itemKey != null && this.item != null)
        {
            String key = this.item.getKey();
            if (comment.itemKey.equals(key))
            {
                if (this.commentsEnabled)
                {
                    // New comments go to the top. The stored total in selectedAction is raised
                    // only if it is already known (zero or more).
                    this.commentPage.items.add(0, comment);
                    if (this.commentData.selectedAction >= 0)
                        this.commentData.selectedAction++;
                    // The count never drops below the loaded list size. With count 3 and a list of
                    // 5 after the insert, the count becomes 5; with count 10 and a list of 4, it
                    // becomes 11.
                    int size = this.commentPage.items.size();
                    if (this.item.commentCount < size)
                        this.item.commentCount = size;
                    else
                        this.item.commentCount++;
                    if (this.listener != null)
                        this.listener.onCountChanged(this.item);
                    this.adapter.notifyDataSetChanged();
                }
                else
                {
                    // Without a comment list, only the counter moves and the listener is told.
                    this.item.commentCount++;
                    if (this.listener != null)
                        this.listener.onCountChanged(this.item);
                }
            }
        }
    }

    void onItemBound(CommentItem commentItem)
    {
    }

    public void bindItem(ContentItem item, long cursor, boolean pendingScroll)
    {
        this.pendingScroll = pendingScroll;
        this.loadSeq++;
        // Incrementing the id here makes any response for the previous item fail the id check.
        // This holds even when item is null, in which case the old item stays bound.
        this.requestId++;
        this.loading = false;
        this.selectedPosition = -1;
        this.cursor = cursor;
        if (item != null)
        {
            this.item = item;
            if (this.commentsEnabled)
            {
                // A fresh state is created for the item's group id, and the adapter is pointed at
                // its lists before any request starts.
                this.commentData = new CommentState(item.groupId);
                this.commentList = this.commentData.buryFlags.items;
                this.commentPage = this.commentData.shareFlags;
                this.adapter.setItems(this.commentPage.items);
                this.adapter.setHotComments(this.commentList);
                this.adapter.notifyDataSetChanged();
                this.footerHolder.hideContainer();
                // Promoted items load nothing and keep the footer hidden; items with a zero count
                // show the sofa footer instead of requesting.
                if (!this.item.isPromoted())
                {
                    if (this.item.commentCount > 0)
                        loadMore();
                    else
                        this.footerHolder.showSofa();
                }
            }
        }
    }

    void voteComment(boolean digg)
    {
        // Re-checks selectedPosition against the current adapter count, because the list may have
        // changed since the menu opened.
        if (this.commentsEnabled && this.commentPage != null && this.selectedPosition >= 0 && this.selectedPosition < this.adapter.getCount())
        {
            if (digg)
                EventLogger.onEvent(this.appContext, "comment", "digg_menu");
            else
                EventLogger.onEvent(this.appContext, "comment", "bury_menu");
            Comment entry = this.adapter.getComment(this.selectedPosition);
            Comment comment;
            if (entry instanceof Comment)
                comment = entry;
            else
                comment = null;
            if (comment != null)
            {
                // An up-vote goes through handleDigg with the list view; the other choice calls
                // diggOrBury with false.
                if (digg)
                    this.adapter.handleDigg(comment, this.listView);
                else
                    this.adapter.diggOrBury(comment, digg);
            }
        }
    }

    void onCommentsLoaded(boolean success, CommentResponse response)
    {
        int countChanged = 1;
        // Stale responses are dropped: the id and the item instance must both match the latest
        // request and the current binding.
        if (this.commentsEnabled && this.item != null && response != null && this.requestId == response.requestId && this.item == response.item)
        {
            this.loading = false;
            this.footerHolder.hideContainer();
            if (!success)
            {
                // Failure codes map to footer states: 12 shows no connection, 14 a timeout, 15 a
                // network error, and any other code an unknown error.
                switch (response.errorCode)
                {
                    case 12:
                        this.footerHolder.showNoConnection();
                        break;
                    case 14:
                        this.footerHolder.showTimeout();
                        break;
                    case 15:
                        this.footerHolder.showNetworkError();
                        break;
                    default:
                        this.footerHolder.showUnknownError();
                        break;
                }
            }
            else
            {
                this.commentData.isDigged = response.digged;
                // The size before appending is used only by the empty-page branch.
                int size = this.commentPage.items.size();
                if (this.commentData.timestamp <= 0L)
                    this.commentData.timestamp = System.currentTimeMillis();
                // Becomes the next loadMore offset unless the list is already longer. For example,
                // offset 20 with 20 fetched gives 40.
                this.commentPage.count = response.offset + response.fetchedCount;
                ArrayStateList page;
                // A listType of 1 takes the hot list as the page; any other type takes the recent
                // list.
                if (response.listType == 1)
                    page = response.hotComments;
                else
                    page = response.recentComments;
                if (page != null && !page.items.isEmpty())
                {
                    // In dual mode, the hot section is replaced only by the first page (offset 0)
                    // and only when it is non-empty.
                    if (this.dualSection && response.offset == 0 && response.hotComments != null && !response.hotComments.items.isEmpty())
                    {
                        this.commentList.clear();
                        this.commentList.addAll(response.hotComments.items);
                    }
                    this.commentPage.items.addAll(page.items);
                    this.commentPage.enabled = response.hasMore;
                    // The total is the larger of the loaded size and the server's totalCount, and
                    // loading more is disabled unless the server total is larger. With 25 loaded
                    // and totalCount 30, the total is 30 and hasMore stands; with totalCount 25,
                    // the total is 25 and loading stops.
                    int total = this.commentPage.items.size();
                    if (response.totalCount > total)
                        total = response.totalCount;
                    else
                        this.commentPage.enabled = false;
                    this.commentData.selectedAction = total;
                    this.adapter.setTotalCount(total);
                    if (total != this.item.commentCount)
                    {
                        this.item.commentCount = total;
                        if (this.listener != null)
                            this.listener.onCountChanged(this.item);
                    }
                    this.adapter.notifyDataSetChanged();
                    // The more button shows only while the total exceeds the loaded rows.
                    if (this.commentData.selectedAction > this.commentPage.items.size())
                        this.footerHolder.showMoreButton();
                    if (this.pendingScroll)
                    {
                        // Runs once per pending request: scrollTarget records the current bind,
                        // and the restore is posted 80 ms later.
                        this.pendingScroll = false;
                        this.scrollTarget = this.loadSeq;
                        this.listView.postDelayed(this.restoreTask, 80L);
                    }
                }
                else
                {
                    // For an empty page, the total falls back to the size loaded before this
                    // response, the item count is corrected to it, and paging stops. Dual mode
                    // refreshes the adapter only when the total actually changed.
                    if (this.commentData.selectedAction == size)
                        countChanged = 0;
                    if (countChanged != 0)
                        this.commentData.selectedAction = size;
                    this.adapter.setTotalCount(this.commentData.selectedAction);
                    this.commentPage.enabled = false;
                    if (this.item.commentCount != size)
                    {
                        this.item.commentCount = size;
                        if (this.listener != null)
                            this.listener.onCountChanged(this.item);
                    }
                    if (this.dualSection && countChanged != 0)
                        this.adapter.notifyDataSetChanged();
                    if (this.commentPage.items.isEmpty())
                    {
                    }
                }
            }
        }
    }

    void loadMore()
    {
        int defaultType = 1;
        if (this.commentsEnabled && !this.loading)
        {
            // The offset is the larger of the stored count and the list size. For example, count
            // 40 with 41 loaded (after addComment) requests from offset 41.
            int size = this.commentPage.items.size();
            int offset = this.commentPage.count;
            if (offset < size)
                offset = size;
            // Requests only while the total is unknown (zero or less) or fewer rows are loaded
            // than commentCount; otherwise the footer is just hidden.
            if (this.item != null && (this.commentData.selectedAction <= 0 || size < this.item.commentCount))
            {
                // The more_comment event is logged only for later pages, not the first.
                if (size > 0)
                    EventLogger.onEvent(this.appContext, "xiangping", "more_comment");
                this.footerHolder.showLoading();
                this.loading = true;
                // A new id per request means only the latest request's response will be accepted.
                // Pages are 20 long, and listType is -1 in dual mode, otherwise 1.
                this.requestId++;
                int listType = this.dualSection ? -1 : defaultType;
                CommentResponse request = new CommentResponse(this.requestId, this.item, listType, offset, 20, this.cursor, false);
                new CommentLoadThread(this.appContext, this.uiHandler, request).start();
            }
            else
            {
                this.footerHolder.hideContainer();
            }
        }
    }

    void repostComment()
    {
        if (this.commentsEnabled && this.item != null && this.commentPage != null && this.selectedPosition >= 0 && this.selectedPosition < this.adapter.getCount())
        {
            Comment entry = this.adapter.getComment(this.selectedPosition);
            Comment comment;
            if (entry instanceof Comment)
                comment = entry;
            else
                comment = null;
            if (comment != null)
            {
                EventLogger.onEvent(this.appContext, "comment", "repost_menu");
                // The repost text is built from the comment using the SpipeData instance, then
                // passed to the listener with the item and the comment id. With no listener, only
                // the event is logged.
                String text = comment.buildRepostText(SpipeData.getInstance());
                if (this.listener != null)
                    this.listener.onRepostRequested(this.item, text, comment.id);
            }
        }
    }
}
