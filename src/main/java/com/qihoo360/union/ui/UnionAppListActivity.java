package com.qihoo360.union.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.qihoo360.union.utils.TopBarUtils;
import com.qihoo360.union.widget.BackHandler;

/**
 * The union's screen, opened from the download notification: layout qihoo_union_list under the
 * top bar titled qihoo_title; the bar's back button closes it. Resources are looked up by name in
 * the host's package.
 */
public class UnionAppListActivity extends Activity implements BackHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(resId("qihoo_union_list", "layout"));
        View back = findViewById(resId("qihoo_top_bar_back", "id"));
        View title = findViewById(resId("qihoo_top_bar_title", "id"));
        if (back != null && title != null) {
            TopBarUtils.setupTopBar(this, new View[]{back, title}, new int[]{View.VISIBLE, View.VISIBLE},
                    getString(resId("qihoo_title", "string")), this);
        }
    }

    private int resId(String name, String type) {
        return getResources().getIdentifier(name, type, getPackageName());
    }

    @Override
    public void onBack() {
        finish();
    }
}
