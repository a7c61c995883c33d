/*
 * Sets up the recommend screen's title and a back button that finishes the activity, then adds the
 * subclass's fragment to the container on first creation only, passing it the launching intent's
 * extras as its arguments.
 */
package com.ss.android.newmedia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ss.android.common.activity.BaseActivity;
import com.ss.android.gallery.base.R;

/**
 * The recommend screen: a title bar over the fragment the subclass makes (createActionHandler).
 */
public abstract class RecommendBaseActivity extends BaseActivity {

    protected abstract ActionHandler createActionHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recommend_activity);
        ((TextView) findViewById(R.id.title)).setText(R.string.label_recommend);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // On recreation the fragment manager restores the earlier fragment, so adding another here
        // would stack a duplicate.
        if (savedInstanceState == null) {
            ActionHandler handler = createActionHandler();
            // BannerFragment reads its app name from these arguments.
            handler.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, handler).commit();
        }
    }
}
