package com.ss.android.sdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.common.activity.BaseFragment;
import com.ss.android.gallery.base.R;
import com.ss.android.sdk.PlatformSelector;
import com.ss.android.sdk.ShareItemView;
import com.ss.android.sdk.app.SpipeData;
import com.ss.android.sdk.model.PlatformInfo;

/**
 * Base of the pages that offer the sharing platforms as buttons made by a PlatformSelector:
 * an authorized platform toggles, another one opens AuthorizeActivity; the buttons follow the
 * account state.
 */
public class ShareFragment extends BaseFragment implements ShareItemView {
    /**
     * Set in onActivityCreated and null before it, which onResult checks through helper.
     */
    protected Context context;
    protected PlatformSelector helper;
    protected PlatformInfo[] platforms;
    protected SpipeData shareHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ss_share_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The selector needs the activity as its context, so it is built here rather than in
        // onCreateView.
        context = getActivity();
        helper = new PlatformSelector(context, this, this, LayoutInflater.from(context));
        // The share helper and the platforms are read only after loadPlatforms has run.
        helper.loadPlatforms();
        shareHelper = helper.getShareHelper();
        platforms = helper.getPlatforms();
        shareHelper.addSyncListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The platform is bound to another account already.
        Activity activity = getActivity();
        // getActivity() is null once the fragment is detached, and the dialog needs an activity.
        if (activity != null && PlatformSelector.isRepeatBindError(requestCode, resultCode, data)) {
            SpipeData.showBindFailDialog(activity, false, false);
        }
    }

    @Override
    public void onResult(boolean success, int errorCode) {
        // A sync result can arrive while the page is not active or before the selector exists.
        if (isActive() && helper != null) {
            helper.refreshPlatforms();
        }
    }

    @Override
    public void refreshState() {
        // the selection lives in the PlatformInfo entries; the page shows nothing else about it
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.ss_platform_item;
    }
}
