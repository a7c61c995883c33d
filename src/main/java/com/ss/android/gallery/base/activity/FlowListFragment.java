/*
 * Shows gallery images in a pull-to-refresh flow scroll view. onCreateView inflates the layout
 * plus a separate scroll view placed inside the pullable container. initViews builds a
 * GalleryFlowAdapter over the fragment's view and wires the pull-down and load-more handlers.
 * Base-class hooks pass work to that adapter: new items are added, changed items recycle cells,
 * and scroll movement schedules a redraw. onNearBottom decides by list type whether to page in
 * more data. The adapter is resumed and paused with the fragment and nulled with its view, so
 * hooks that can run without it check for null first.
 */
package com.ss.android.gallery.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ss.android.common.pulltorefresh.PullableScrollView;
import com.ss.android.common.ui.view.FlowListener;
import com.ss.android.common.ui.view.FlowScrollView;
import com.ss.android.gallery.base.R;
import com.ss.android.gallery.base.data.GalleryImage;
import com.ss.android.gallery.base.view.GalleryFlowAdapter;

import java.util.List;

public class FlowListFragment extends GalleryListFragment implements FlowListener {

    protected PullableScrollView pullableScrollView;
    protected ScrollView scrollView;
    Button loadMoreButton;
    GalleryFlowAdapter listPresenter;
    /**
     * Returned by getThreshold as the flow listener's threshold.
     */
    int displayType;

    @Override
    public void onFlowChanged(int l, int t, int oldl, int oldt, int effectiveScroll) {
        if (listPresenter != null) {
            listPresenter.scheduleRefresh();
        }
    }

    @Override
    protected void onRefreshStateChanged(boolean isRefreshing) {
        // The load-more button is shown only while a refresh is running and hidden otherwise.
        if (isRefreshing) {
            loadMoreButton.setVisibility(View.VISIBLE);
        } else {
            loadMoreButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void scrollToPosition(int position) {
        // isActive guards against scrolling a list that is not current.
        if (isActive() && listPresenter != null) {
            listPresenter.scrollToItem(position, false);
        }

    }

    @Override
    protected void onPictureSaved(String path) {
        if (listPresenter != null) {
            listPresenter.releaseCell(path);
        }
    }

    @Override
    protected void showItems(List items) {
        if (listPresenter != null) {
            listPresenter.addItems(items);
        }
    }

    @Override
    public void onNearBottom() {
        // Skips the call while a load is running, so repeated near-bottom events do not start
        // duplicate requests.
        if (loading) {
            return;
        }

        boolean load = false;
        // 列表类型: 4 和 1 按分页加载, 2 为 hot
        if (listType == 4 || listType == 1) {
            if (listData.showTitle) {
                load = true;
            }
        } else if (listType == 2) {
            // hot 暂时不支持分页
            if (items.isEmpty()) {
                load = true;
            }

        }
        if (load) {
            loadData();
            if (listType == 4) {
                trackEvent("load_more");
            } else if (listType == 1) {
                trackEvent(listTag + "_new_load_more");
            } else if (listType == 2) {
                trackEvent(listTag + "_hot_load_more");
            }
        }
    }

    @Override
    public int getThreshold() {
        return displayType;
    }

    protected int getLayoutId() {
        return R.layout.flow_fragment;
    }


    @Override
    protected void initViews() {
        // Needs getView(), so it must run after onCreateView has returned the view.
        listPresenter = new GalleryFlowAdapter(getActivity(), this, getView());

        pullableScrollView.setOnRefreshListener(new PullToRefreshListener(this));
        loadMoreButton.setOnClickListener(new LoadMoreClickListener(this));
    }

    @Override
    protected void refreshAdapter() {
        pullableScrollView.onRefreshComplete();
    }

    @Override
    protected void onItemsChanged() {
        if (listPresenter != null) {
            listPresenter.recycleCells();
        }
    }

    @Override
    protected void onEmpty() {
        if (listPresenter != null) {
            listPresenter.scheduleRefresh();
        }
    }

    @Override
    protected void onResultUnchanged() {
        if (listPresenter != null) {
            listPresenter.onAttach();
            listPresenter.scheduleRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(getLayoutId(), container, false);
        hintView = (TextView) v.findViewById(R.id.notify);
        progressBar = (ProgressBar) v.findViewById(R.id.progress_bar);
        pullableScrollView = (PullableScrollView) v.findViewById(R.id.pullable_scroll);
        // Inflated with no parent; it joins the hierarchy through setScrollView.
        scrollView = (ScrollView) inflater.inflate(R.layout.flow_pipe, null);
        pullableScrollView.setScrollView(scrollView);
        // Only a FlowScrollView reports scroll and near-bottom events to this fragment.
        if (scrollView instanceof FlowScrollView) {
            ((FlowScrollView) scrollView).setFLowListener(this);
        }
        // The button sits inside the scroll content, so it is found on scrollView, not on v.
        loadMoreButton = (Button) scrollView.findViewById(R.id.btn_load_more);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (listPresenter != null) {
            listPresenter.destroy();
        }
        // Cleared so that later hooks skip the adapter until initViews builds a new one.
        listPresenter = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listPresenter != null) {
            listPresenter.resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (listPresenter != null) {
            listPresenter.pause();
        }
    }

    @Override
    public void onPageSelected() {
        if (isActive()) {
            // Scrolls back to the top, for example after a title-bar tap.
            scrollView.scrollTo(0, 0);
        }
    }

    @Override
    protected GalleryImage getCurrentItem() {
        // Not null-checked, so this may only be called while the adapter exists, between initViews
        // and onDestroyView.
        return (GalleryImage) listPresenter.getVisibleItem();
    }

}
