/*
 * Shows a list of recommended entries fetched in the background and opens the one the user taps.
 * onCreateView builds the list, its header and footer, the icon loader and the adapter;
 * onActivityCreated shows the progress view and starts a BannerThread; onResult fills the shared
 * banners list and refreshes the adapter and empty view. The adapter reads banners directly, so
 * any change to that list must be followed by notifyDataSetChanged. The icon loader is stopped,
 * resumed and destroyed along with the fragment's lifecycle.
 */
package com.ss.android.newmedia.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ss.android.common.util.CancelFlag;
import com.ss.android.gallery.base.R;
import com.ss.android.newmedia.AvatarLoader;
import com.ss.android.newmedia.BitmapCache;
import com.ss.android.newmedia.data.Banner;
import com.ss.android.newmedia.helper.BundleHelper;
import com.ss.android.newmedia.notify.BannerListener;
import com.ss.android.newmedia.notify.BannerThread;
import com.ss.android.newmedia.notify.WeakMessageHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the apps and lists the server recommends (BannerThread), leaving out this app itself; a
 * click opens the entry (openBanner), and the loaded entries go to setRecommendList.
 */
public abstract class BannerFragment extends ActionHandler implements BannerListener, AdapterView.OnItemClickListener {
    /**
     * Single backing list for the adapter; onResult is the only method that changes it.
     */
    final List<Banner> banners = new ArrayList<Banner>();
    ListView listView;
    View emptyView;
    View progressView;
    BannerAdapter adapter;
    AvatarLoader iconLoader;
    // Kept here: the thread's handler holds this listener only weakly.
    WeakMessageHandler resultHandler;

    protected abstract void openBanner(Banner banner);

    /** The loaded entries, for subclasses to keep. */
    protected void setRecommendList(List bannerList) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.recommend_fragment, container, false);
        listView = (ListView) root.findViewById(R.id.list);
        emptyView = root.findViewById(R.id.empty_view);
        progressView = root.findViewById(R.id.progress);
        // Header and footer are added as unselectable rows, so list positions are shifted by one
        // from indexes into banners.
        listView.addHeaderView(inflater.inflate(R.layout.recommend_header, listView, false), null, false);
        listView.addFooterView(inflater.inflate(R.layout.recommend_tail, listView, false), null, false);
        int iconSize = getResources().getDimensionPixelSize(R.dimen.feedback_avatar_size);
        iconLoader = new AvatarLoader(R.drawable.default_image, new CancelFlag(), new BitmapCache(inflater.getContext()),
                iconSize, iconSize / 6);
        adapter = new BannerAdapter(inflater);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments the thread is started with a null app name.
        String appName = args != null ? args.getString(BundleHelper.APP_NAME) : null;
        // Progress stays visible and the empty view hidden until onResult runs.
        progressView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        resultHandler = new WeakMessageHandler(this);
        new BannerThread(resultHandler, appName, BannerThread.TYPE_LIST).start();
    }

    @Override
    public void onResult(boolean success, String jsonString, List bannerList) {
        // A result can arrive after the fragment has left its activity; the package lookup below
        // needs the activity, so such a result is dropped.
        if (getActivity() == null || listView == null) {
            return;
        }
        progressView.setVisibility(View.GONE);
        // Cleared even on failure, so a failed fetch ends with an empty list and the empty view
        // showing.
        banners.clear();
        if (success && bannerList != null) {
            String ownPackage = getActivity().getPackageName();
            for (Object object : bannerList) {
                Banner banner = (Banner) object;
                // An entry is dropped only when both checks hold: type "APP" with this package is
                // dropped, type "app" with another package is kept, and a non-app entry with this
                // package is kept.
                if (!(Banner.TYPE_APP.equalsIgnoreCase(banner.type) && ownPackage.equals(banner.packageName))) {
                    banners.add(banner);
                }
            }
            // A copy is passed, so a subclass changing its list cannot change what the adapter
            // shows.
            setRecommendList(new ArrayList<Banner>(banners));
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(banners.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition accounts for the header offset; header and footer rows yield no Banner
        // and are ignored by the check below.
        Object item = parent.getItemAtPosition(position);
        if (item instanceof Banner) {
            openBanner((Banner) item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loader exists only once onCreateView has run.
        if (iconLoader != null) {
            iconLoader.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (iconLoader != null) {
            iconLoader.stop();
        }
    }

    @Override
    public void onDestroyView() {
        if (iconLoader != null) {
            // Released before the view goes away; a recreated view gets a fresh loader from
            // onCreateView.
            iconLoader.destroy();
        }
        super.onDestroyView();
    }

    class BannerAdapter extends BaseAdapter {
        final LayoutInflater inflater;

        BannerAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public Object getItem(int position) {
            return banners.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable across list changes.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A recycled row is reused, and all three fields are set again below so no old entry's
            // text or icon stays.
            if (view == null) {
                view = inflater.inflate(R.layout.item_for_recommend_list, parent, false);
            }
            Banner banner = banners.get(position);
            ((TextView) view.findViewById(R.id.title)).setText(banner.title);
            ((TextView) view.findViewById(R.id.text)).setText(banner.description);
            iconLoader.loadAvatar((ImageView) view.findViewById(R.id.icon), banner.imageUrl);
            return view;
        }
    }
}
