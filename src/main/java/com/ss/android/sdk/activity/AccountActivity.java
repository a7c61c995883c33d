/*
 * Hosts the account settings screen. onCreate hides the window title, inflates a fragment
 * container layout and calls initViews. initViews wires the back button to a close listener, sets
 * the title text and places an AccountSettingsFragment into the container under the
 * account_fragment tag.
 */
package com.ss.android.sdk.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;
import android.widget.TextView;

import com.ss.android.common.activity.BaseActivity;
import com.ss.android.newmedia.R;

public class AccountActivity extends BaseActivity {
    /**
     * 初始化标题栏并加载账户设置页面
     */
    protected void initViews() {
        findViewById(R.id.back).setOnClickListener(new AccountCloseListener(this));
        ((TextView) findViewById(R.id.title)).setText(R.string.ss_account_title);
        AccountSettingsFragment accountFragment = new AccountSettingsFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.fragment_container, accountFragment, "account_fragment");
        transaction.commit();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of the layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fragment_activity);
        initViews();
    }
}
