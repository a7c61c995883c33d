package com.ss.android.newmedia.activity;

import com.ss.android.common.activity.BaseFragment;

/**
 * The fragment that fills a recommend screen and handles what the user picks there.
 */
public abstract class ActionHandler extends BaseFragment {
}
