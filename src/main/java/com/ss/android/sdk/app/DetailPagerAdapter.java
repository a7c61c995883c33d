/*
 * Abstract ViewPager adapter in which each page shows a content item above its comments, managed
 * by a CommentPanel stored as the page view's tag. instantiateItem reuses a queued page when one
 * exists. bindView then either inflates a new page and builds its panel, or passes the old panel's
 * views back to the subclass hooks, before binding the item. destroyItem returns pages to the
 * queue. visibleViews gains each page that is instantiated and is used to deliver newly posted
 * comments to matching panels. Lifecycle callbacks resume, stop and destroy the media and avatar
 * loaders.
 */
package com.ss.android.sdk.app;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.common.menu.ActionMenu;
import com.ss.android.common.menu.ActionMenuItem;
import com.ss.android.common.activity.LifecycleListener;
import com.ss.android.common.loader.AsyncLoader;
import com.ss.android.common.loader.LoaderCallback;
import com.ss.android.common.util.CancelFlag;
import com.ss.android.newmedia.AvatarLoader;
import com.ss.android.newmedia.BitmapCache;
import com.ss.android.gallery.base.R;
import com.ss.android.sdk.CommentPostListener;
import com.ss.android.sdk.ContentItem;
import com.ss.android.sdk.model.Comment;
import com.ss.android.sdk.model.CommentItem;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public abstract class DetailPagerAdapter extends PagerAdapter
        implements LifecycleListener, CommentPostListener
{
    protected final Context context;
    protected final boolean commentsEnabled;
    protected final boolean useListView;
    protected final boolean showHeader;
    protected final boolean showFooter;
    /**
     * Each view returned by instantiateItem is added here; onCommentPosted and iterateViews walk
     * this set.
     */
    protected HashSet<View> visibleViews;
    /**
     * Pages removed by destroyItem, newest first; instantiateItem takes from the front, so the
     * most recently removed page is reused first.
     */
    private final LinkedList<View> recycledViews;
    /**
     * Set by onDestroy; after that, updateSameItems and onCommentPosted return without doing
     * anything.
     */
    protected boolean destroyed = false;
    protected final LayoutInflater inflater;
    protected final CancelFlag imageCache;
    AsyncLoader mediaLoader;
    AvatarLoader avatarLoader;
    SpipeData itemHelper;
    final ActionMenu actionBar;
    final ActionMenuItem diggAction;
    final ActionMenuItem buryAction;
    /**
     * True only until the first bindView call, which uses it to compute addHeader.
     */
    boolean firstBind = true;
    protected boolean showAll = true;
    /**
     * Created in the field initializer so it already exists when the constructor passes it to
     * the AsyncLoader.
     */
    LoaderCallback imageListener = new DelegatingCallback(this);


    protected DetailPagerAdapter(Context context, boolean enableComment, boolean useListView) {
        this(context, enableComment, useListView, false, false);
    }

    protected DetailPagerAdapter(Context context, boolean enableComment, boolean useListView,
            boolean showHeader, boolean showFooter)
    {
        this.context = context;
        this.commentsEnabled = enableComment;
        this.useListView = useListView;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        inflater = LayoutInflater.from(context);
        recycledViews = new LinkedList<View>();
        visibleViews = new HashSet<View>();
        itemHelper = SpipeData.getInstance();
        mediaLoader = new AsyncLoader(imageListener);
        // Holds a drawable resource id, passed as the AvatarLoader's first argument.
        final int cornerPixels = R.drawable.ss_avatar_rounded;
        final BitmapCache bitmapCache = new BitmapCache(context);
        final int avatarSize = context.getResources().getDimensionPixelSize(R.dimen.ss_avatar_size);
        imageCache = new CancelFlag();
        avatarLoader = new AvatarLoader(cornerPixels, imageCache, bitmapCache, avatarSize, 6);

        actionBar = new ActionMenu(this.context);
        // Menu ids 1, 2 and 3 are digg, bury and repost; only the first two are kept as fields.
        diggAction = new ActionMenuItem(1, context.getString(R.string.ss_action_digg), null);
        buryAction = new ActionMenuItem(2, context.getString(R.string.ss_action_bury), null);
        ActionMenuItem shareAction = new ActionMenuItem(3, context.getString(R.string.ss_action_repost), null);
        actionBar.addItem(diggAction);
        actionBar.addItem(buryAction);
        actionBar.addItem(shareAction);
    }

    /**
     * Subclass hook for the page header; recycledView is null for a new page and the panel's
     * existing header on reuse.
     */
    protected abstract View createView(int position, View recycledView, ViewGroup parent);

    /**
     * bindView calls this in both branches, and the default ignores topParent, so overriding it
     * can bypass createView.
     */
    protected View createViewWithParent(int position, View recycledView, ViewGroup parent, View topParent)
    {
        return createView(position, recycledView, parent);
    }

    /**
     * Default returns null; the result is passed to CommentPanel as extraHeaderView.
     */
    protected View createFooter(int position, View recycledView, ViewGroup parent)
    {
        return null;
    }

    /**
     * Hook for wrapping the inflated page. The wrapped view goes to CommentPanel and is searched
     * for the list, while the unwrapped view holds the tag and is returned.
     */
    protected View wrapView(View view) {
        return view;
    }

    /**
     * Default returns null; the result becomes the panel's container, and on reuse the panel's
     * headerContainer is passed back in.
     */
    protected ViewGroup createContainer(int position, ViewGroup recycledContainer, ViewGroup listView)
    {
        return null;
    }

    /**
     * Called from recycleView with the removed page's header view.
     */
    protected abstract void bindDetailView(View view);

    /**
     * Binds comments to every panel whose item key equals itemKey, then calls onDataChanged once
     * if any panel matched. Returns at once after destroy or for a null or empty set, and skips
     * null panels and panels without an item. itemKey must not be null, since equals is called on
     * it.
     */
    void updateSameItems(String itemKey, Set<CommentPanel> panels, CommentItem comments)
    {
        if (destroyed || panels == null || panels.isEmpty()) {
            return;
        }

        boolean bound = false;
        for (CommentPanel panel : panels) {
            if (panel != null) {
                ContentItem contentItem = panel.getItem();
                if (contentItem == null) {}
                else if (itemKey.equals(contentItem.getKey()))
                {
                    panel.onItemBound(comments);
                    bound = true;
                }
            }
        }

        if (bound)
        {
            onDataChanged(itemKey, comments);
        }
    }

    protected View bindView(int position, View convertView, ViewGroup parent)
    {
        final CommentPanel panel;
        // Picks which container id in the page layout holds the comments: the list or the scroll
        // view.
        final int listResId = useListView ? R.id.detail_page_listview : R.id.detail_page_scrollview;
        // New page: inflate the layout, show the chosen container, let the hooks create the
        // header, footer and container, and store the panel as the tag so that reuse can find it.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ss_detail_page, parent, false);
            final View itemView = wrapView(convertView);
            ViewGroup listView = (ViewGroup) itemView.findViewById(listResId);
            listView.setVisibility(View.VISIBLE);
            final View headerView = createViewWithParent(position, null, listView, convertView);
            final View extraHeaderView = createFooter(position, null, listView);
            final ViewGroup commentContainer = createContainer(position, null, listView);
            panel = new CommentPanel(context, useListView, itemView, headerView,
                extraHeaderView, commentContainer, avatarLoader, showHeader);
            convertView.setTag(panel);
        } else {
            // Reused page: the tag set at inflation gives back the panel, whose existing views are
            // passed to the hooks.
            panel = (CommentPanel) convertView.getTag();
            createViewWithParent(position, panel.headerView, panel.listView, convertView);
            createFooter(position, panel.extraHeaderView, panel.listView);
            createContainer(position, panel.headerContainer, panel.listView);
            if (useListView) {
                // The reset task is posted with a 20 ms delay, so it runs after this bind
                // completes.
                panel.listView.postDelayed(new ListResetTask(this, panel), 20L);
            } else {
                panel.scrollView.postDelayed(new ScrollViewResetTask(this, panel), 20L);
            }
        }
        // True only for the first bind, and only when showFooter and useListView are both set;
        // with both set, the first page bound gets true and every later bind gets false.
        final boolean addHeader = firstBind && showFooter && useListView;
        firstBind = false;
        ContentItem item = getItem(position);
        panel.bindItem(item, getStartTime(), addHeader);
        return convertView;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object item)
    {
        // A null item is ignored; otherwise the view leaves the container, goes to the front of
        // the queue, and its header is rebound through recycleView.
        if (item != null)
        {
            View view = (View) item;
            container.removeView(view);
            recycledViews.addFirst(view);
            recycleView(view);
        }
    }

    /**
     * Empty hook, called from updateSameItems after at least one panel was bound.
     */
    protected void onDataChanged(String itemKey, CommentItem commentData)
    {
    }

    protected long getStartTime()
    {
        return 0;
    }
    
    public abstract ContentItem getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // Takes the most recently recycled page, or leaves null so that bindView inflates a new
        // one.
        View recycledView = null;
        if (recycledViews.size() > 0) {
            recycledView = recycledViews.removeFirst();
        }
        final View view = bindView(position, recycledView, container);
        container.addView(view);
        visibleViews.add(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // Pages are their own keys, because instantiateItem returns the view itself.
        return view == object;
    }

    @Override
    public void onCommentPosted(Comment comment)
    {
        // Nothing happens after destroy, or for a null comment or one without an itemKey.
        if (destroyed || comment == null || comment.itemKey == null)
            return;

        for (View view : visibleViews)
        {
            if (view == null)
                continue;
            Object tag = view.getTag();
            if (tag instanceof CommentPanel) {
                final CommentPanel panel = (CommentPanel) tag;
                if (panel.item == null)
                    continue;
                String key = panel.item.getKey();
                // Every panel whose item key matches gets the comment, so several pages showing
                // one item are all updated.
                if (comment.itemKey.equals(key)) {
                    panel.addComment(comment);
                }
            }
        }
    }

    /**
     * The loaders are not paused here; they are stopped only in onStop.
     */
    @Override
    public void onPause()
    {
    }

    @Override
    public void onResume()
    {
        mediaLoader.resume();
        avatarLoader.resume();
    }

    @Override
    public void onStop()
    {
        mediaLoader.stop();
        avatarLoader.stop();
    }

    @Override
    public void onDestroy() {
        // Set first, so that comment callbacks arriving later are ignored.
        destroyed = true;
        mediaLoader.destroy();
        avatarLoader.destroy();
        imageCache.cancel();
    }

    /**
     * Expects the CommentPanel tag set by bindView; a view without that tag throws when headerView
     * is read.
     */
    protected void recycleView(View view) {
        CommentPanel panel = (CommentPanel) view.getTag();
        View headerView = panel.headerView;
        bindDetailView(headerView);
    }

    /**
     * Each call wraps a new iterator over visibleViews in a TaggedViewIterator.
     */
    protected Iterable iterateViews() {
        return new TaggedViewIterator(visibleViews.iterator());
    }

    /**
     * Default returns null for any id and item.
     */
    CommentItem getCached(String id, ContentItem item)
    {
        return null;
    }
}
