package com.ss.android.gallery.funny.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.gallery.base.activity.FavoriteListFragment;
import com.ss.android.gallery.funny.R;
import com.ss.android.sdk.activity.LoginActivity;
import com.ss.android.sdk.app.SpipeData;

/**
 * The favourites tab: the favourite list under a title bar whose sync button syncs the favourites
 * from the server, after a login (request 11) when signed out.
 */
public class FavorTabFragment extends FavoriteListFragment implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.tab_favor_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The sync button is in this tab's own layout (getLayoutId), so it can only be found after
        // super has built the view.
        view.findViewById(R.id.sync_favor).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (SpipeData.getInstance().isLoggedIn()) {
            syncFavorites();
        } else {
            // Signed out: the sync waits for the login screen. Its result comes back under request
            // code 11.
            startActivityForResult(new Intent(getActivity(), LoginActivity.class), 11);
        }
    }
}
