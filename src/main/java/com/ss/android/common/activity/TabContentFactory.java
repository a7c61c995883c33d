package com.ss.android.common.activity;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Gives every tab an empty, zero-sized content view; the pager beside the tab host shows the real
 * content.
 */
class TabContentFactory implements TabHost.TabContentFactory {
    private final Context context;

    TabContentFactory(Context context) {
        this.context = context;
    }

    @Override
    public View createTabContent(String tag) {
        View view = new View(context);
        // Zero minimum size keeps the placeholder from taking room from the pager.
        view.setMinimumWidth(0);
        view.setMinimumHeight(0);
        return view;
    }
}
