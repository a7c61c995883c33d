/*
 * Adds a ListView, with the id android.R.id.list, as the content under the pull-to-refresh header;
 * getAdapterView hands it out. isReadyForPull allows a pull when the first item shows with its top
 * not above the list's top padding.
 */
package com.ss.android.common.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView with a pull-down-to-refresh header; getAdapterView gives the list.
 */
public class PullToRefreshListView extends PullToRefreshBase {
    private final ListView listView;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        listView.setId(android.R.id.list);
        addContent(listView);
    }

    public ListView getAdapterView() {
        return listView;
    }

    @Override
    protected boolean isReadyForPull() {
        // An empty list, or one with no rows laid out yet, counts as at the top, so it can still
        // be pulled.
        if (listView.getCount() == 0 || listView.getChildCount() == 0) {
            return true;
        }
        View first = listView.getChildAt(0);
        return listView.getFirstVisiblePosition() == 0 && first.getTop() >= listView.getPaddingTop();
    }
}
