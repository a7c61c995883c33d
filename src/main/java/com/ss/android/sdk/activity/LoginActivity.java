/*
 * Builds the sign-in list from the account manager's platforms and tags each row with its index,
 * so a click can look up the platform key and start AuthorizeActivity for a result. The code and
 * data of that result are passed back with setResult before the screen decides whether to close.
 */
package com.ss.android.sdk.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.gallery.base.R;
import com.ss.android.sdk.PlatformSelector;
import com.ss.android.sdk.app.SpipeData;
import com.ss.android.sdk.model.PlatformInfo;

/**
 * Sign-in: one row per platform; a tap authorizes that platform in AuthorizeActivity, whose result
 * this screen hands back to its caller. It closes once a platform is bound and stays open for
 * another choice when the authorization did not succeed.
 */
public class LoginActivity extends TitleBarActivity {
    /**
     * Marks results that come from AuthorizeActivity; other request codes go to the superclass
     * handler.
     */
    static final int REQUEST_AUTHORIZE = 1001;

    SpipeData accountManager;
    PlatformInfo[] platforms;

    @Override
    protected int getLayoutId() {
        return R.layout.ss_login_fragment;
    }

    @Override
    protected void setupContent() {
        super.setupContent();
        titleView.setText(R.string.ss_login_title);
        accountManager = SpipeData.getInstance();
        platforms = accountManager.getPlatforms();
        LinearLayout container = (LinearLayout) findViewById(R.id.ss_accounts_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPlatformClick(v);
            }
        };
        for (int i = 0; i < platforms.length; i++) {
            View item = inflater.inflate(R.layout.ss_account_item, container, false);
            ((ImageView) item.findViewById(R.id.ss_icon)).setImageResource(platforms[i].iconRes);
            ((TextView) item.findViewById(R.id.ss_name)).setText(platforms[i].nameResId);
            // The row's index in platforms is its tag, and onPlatformClick reads it back to pick
            // the platform key.
            item.setTag(Integer.valueOf(i));
            item.setOnClickListener(listener);
            container.addView(item);
        }
    }

    void onPlatformClick(View view) {
        Object tag = view.getTag();
        if (!(tag instanceof Integer)) {
            return;
        }
        Intent intent = new Intent(this, AuthorizeActivity.class);
        intent.putExtra("platform", platforms[(Integer) tag].key);
        // Only the platform key travels, in the extra "platform"; the answer arrives in
        // onActivityResult.
        startActivityForResult(intent, REQUEST_AUTHORIZE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_AUTHORIZE) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // The result is forwarded on every path, so the caller gets the authorization's code and
        // data even when this screen stays open. For example, after RESULT_CANCELED the list stays
        // up with that code set until another choice replaces it.
        setResult(resultCode, data);
        if (resultCode == RESULT_OK) {
            finish();
        } else if (PlatformSelector.isRepeatBindError(requestCode, resultCode, data)) {
            // the platform account is bound to another user already
            SpipeData.showBindFailDialog(this, false, false);
        }
    }
}
