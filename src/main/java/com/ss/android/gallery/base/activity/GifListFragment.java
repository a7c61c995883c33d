/*
 * Fragment that shows the inherited GIF items in a pull-to-refresh list with a loading footer.
 * onCreateView builds the views and listeners; initViews uses listView, so it must run after that,
 * then sizes thumbnails from resources and attaches the GifListAdapter. Data changes reported by
 * the base class all end in notifyDataSetChanged on the adapter. Stop, resume and destroy are
 * forwarded to the adapter so its loader and cache follow the fragment.
 */
package com.ss.android.gallery.base.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ss.android.common.pulltorefresh.PullToRefreshListView;
import com.ss.android.gallery.base.R;
import com.ss.android.gallery.base.task.QueryCallback;
import com.ss.android.gallery.base.data.GalleryImage;

import java.util.List;

public class GifListFragment extends GalleryListFragment implements QueryCallback{

    public static String TAG = "GifListFragment";
    
    PullToRefreshListView refreshView;
    /**
     * Default thumbnail size in pixels until initViews reads the dimension resources; decodeBitmap
     * samples to these values.
     */
    int itemWidth = 100;
    int itemHeight = 65;
    FooterHolder footer;

    ListView listView;
    private GifListAdapter adapter;
    /**
     * When false, bindImage only shows placeholders and queues no thumbnail loads.
     */
    boolean autoLoadImages = true;
    /**
     * Skips the adapter's resume on the first onResume, since a new adapter starts active.
     */
    boolean firstResume = true;
    public boolean canScrollLoad = false;

    @Override
    protected boolean isGifList() {
        return true;
    }

    /**
     * Empty hook run in onCreateView before the footer is added; any header added here shifts the
     * header count used in index math.
     */
    protected void setupListView(LayoutInflater inflater, ListView listView) {
        
    }

    @Override
    protected void onRefreshStateChanged(boolean refreshing) {
        if (refreshing)
            footer.show();
        else
            footer.hide();
    }
    
    @Override
    protected void scrollToPosition(int position) {
        // Needs more than one item, and the position must be inside items, so setSelection never
        // gets an index past the data; header rows come before the items.
        if (listView != null && items.size() > 1
                && position >= 0 && position < items.size()) {
            // Header rows come first, so they are added back; with one header, item 4 is list row
            // 5.
            listView.setSelection(position + listView.getHeaderViewsCount());
            
        }
    }

    @Override
    protected void onPictureSaved(String filePath) {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
    
    @Override
    protected void showItems(List items) {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    protected int getLayoutId() {
        return R.layout.gif_list_fragment;
    }

    /**
     * Reads listView and activity from onCreateView and the base class, so it must not run before
     * them.
     */
    @Override
    protected void initViews() {
        Resources res = getResources();
        itemWidth = res.getDimensionPixelSize(R.dimen.gif_item_width);
        itemHeight = res.getDimensionPixelSize(R.dimen.gif_item_height);

        // The adapter starts with this same items list and re-reads it on each
        // notifyDataSetChanged.
        adapter = new GifListAdapter(this, activity, items);
        listView.setAdapter(adapter);
    }
    
    @Override
    protected void refreshAdapter() {
        // Only ends the pull-down animation; the rows themselves are refreshed through the other
        // callbacks.
        refreshView.onRefreshComplete();
    }

    @Override
    protected void onItemsChanged() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
    
    @Override
    protected void onEmpty() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
    
    @Override
    protected void onResultUnchanged() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);

        hintView = (TextView) rootView.findViewById(R.id.notify);
        refreshView = (PullToRefreshListView) rootView.findViewById(R.id.list0);
        refreshView.setOnRefreshListener(new GifRefreshListener(this));

        listView = refreshView.getAdapterView();
        
        setupListView(inflater, listView);

        // Inflated with no parent and added as not selectable, so taps on the footer do not reach
        // the item-click handler.
        View footerView = inflater.inflate(R.layout.list_footer, null, false);
        footer = new FooterHolder(this, footerView.findViewById(R.id.result_footer));
        
        listView.addFooterView(footerView, null, false);
        // The footer starts hidden and appears only when a refresh or scroll load starts.
        footer.hide();
        
        listView.setOnItemClickListener(new GifItemClickListener(this));
        listView.setOnScrollListener(new ScrollListener(this));
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
        
        return rootView;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        
        // The adapter is null if initViews never ran.
        if (adapter != null)
            adapter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes undo the loader pause and inactive state set by onStop.
        if (!firstResume)
            adapter.onResume();
        else
            firstResume = false;
    }
    
    @Override
    public void onStop() {
        super.onStop();
        if (adapter != null)
            adapter.onStop();
    }

    /**
     * Jumps the list to its top when its page is selected, provided the fragment is active and has
     * items.
     */
    @Override
    public void onPageSelected() {
        if (isActive() && items.size() > 0)
            listView.setSelection(0);
    }

    @Override
    protected GalleryImage getCurrentItem() {
        GalleryImage image = null;
        if (listView != null) {
            // Subtracts header rows; with one header and the header at the top, index is -1 and
            // null is returned.
            int index = listView.getFirstVisiblePosition() - listView.getHeaderViewsCount();
            if (index >= 0 && index < items.size())
                image = (GalleryImage) items.get(index);
        }
        return image;
    }
}
