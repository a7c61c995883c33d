/*
 * Builds the per-platform toggle views for sharing dialogs and handles taps on them. loadPlatforms
 * takes the platform array from the SpipeData singleton. Views from createPlatformView carry their
 * array index as tag, and onPlatformClick and refreshPlatforms use it to find the PlatformInfo.
 * Tapping a bound platform flips selected (publishSelected in alternate mode) and asks the
 * callback to refresh. Tapping an unbound one starts AuthorizeActivity with request code 1001 and
 * remembers the key, so refreshPlatforms can select it once it is bound.
 */
package com.ss.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.common.activity.Resumable;
import com.ss.android.common.analytics.EventLogger;
import com.ss.android.newmedia.R;
import com.ss.android.sdk.activity.AuthorizeActivity;
import com.ss.android.sdk.app.SpipeData;
import com.ss.android.sdk.model.PlatformInfo;

import java.util.ArrayList;

public class PlatformSelector {

    /**
     * Key of the last platform sent for authorization; refreshPlatforms selects it whenever it is
     * found bound.
     */
    protected String selectedPlatform;

    protected SpipeData shareHelper;
    protected PlatformInfo[] platforms;

    /**
     * Every view passed to bindPlatformView, walked by refreshPlatforms; entries are never
     * removed.
     */
    protected ArrayList views = new ArrayList();
    View.OnClickListener clickListener = new PlatformClickListener(this);

    protected Context context;
    protected Resumable hostActivity;
    protected ShareItemView callback;

    LayoutInflater inflater;
    ColorMatrixColorFilter grayFilter;
    /**
     * When true, icons of unbound platforms are drawn through grayFilter.
     */
    boolean grayOutUnchecked = true;

    public PlatformSelector(Context context, Resumable host_activity,
                            ShareItemView callback, LayoutInflater inflater) {
        this(context, host_activity, callback, inflater, false);
    }

    public PlatformSelector(Context context, Resumable host_activity,
                            ShareItemView callback, LayoutInflater inflater, boolean alternate_mode) {
        this.context = context;
        this.hostActivity = host_activity;
        this.callback = callback;
        this.inflater = inflater;

        ColorMatrix matrix = new ColorMatrix();
        // A saturation of 0.1 keeps a faint trace of colour in unbound icons.
        matrix.setSaturation(0.1f);
        grayFilter = new ColorMatrixColorFilter(matrix);
        this.alternateMode = alternate_mode;
    }

    /**
     * True only for request code 1001 with a non-OK result and an intent whose repeat_bind_error
     * extra is set.
     */
    public static boolean isRepeatBindError(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1001) {
            if (resultCode != Activity.RESULT_OK && null != data) {
                return data.getBooleanExtra("repeat_bind_error", false);
            }
        }

        return false;
    }

    public View createPlatformView(int index, PlatformInfo pi, ViewGroup parent) {
        // Inflated against the parent for layout params but not attached; the caller adds it.
        View v = inflater.inflate(callback.getItemLayoutId(), parent, false);

        bindPlatformView(index, pi, v);

        return v;
    }

    public void bindPlatformView(int index, PlatformInfo pi, View v) {
        v.setOnClickListener(clickListener);
        v.setTag(Integer.valueOf(index));
        updatePlatformView(v, pi);
        views.add(v);
    }


    public void onPlatformClick(View v) {
        Object tag = v.getTag();

        if (tag == null || !(tag instanceof Integer))
            return;

        int position = (Integer) tag;
        // Tags outside the current array are ignored.
        if (position < 0 || position >= platforms.length)
            return;

        PlatformInfo p = platforms[position];
        if (p.bound) {
            if (alternateMode)
                p.publishSelected = !p.publishSelected;
            else
                p.selected = !p.selected;

            updatePlatformView(v, p);
            callback.refreshState();
        }
        else {
            EventLogger.onEvent(context, "xiangping", "auth_" + p.key);
            selectedPlatform = p.key;

            Intent intent = new Intent(context, AuthorizeActivity.class);
            intent.putExtra("platform", p.key);
            // Results go first to the Resumable host, then to an Activity context; a plain context
            // uses startActivity and gets no result back.
            if (hostActivity != null) {
                hostActivity.startActivityForResult(intent, 1001);
            }
            else if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, 1001);
            }
            else {
                context.startActivity(intent);
            }
        }
    }

    /**
     * Bound platforms show their icon and an indicator at level 0 when selected and level 1 when
     * not. Unbound platforms show the icon, grayed if enabled, and hide the indicator while
     * keeping its space.
     */
    public void updatePlatformView(View v, PlatformInfo pi) {
        ImageView iv, iv2;
        TextView tv;

        iv = (ImageView) v.findViewById(R.id.ss_icon);
        iv2 = (ImageView) v.findViewById(R.id.ss_indicator);
        tv = (TextView) v.findViewById(R.id.name);
        if (tv != null)
            tv.setText(pi.nameResId);

        if (pi.bound) {
            iv2.setVisibility(View.VISIBLE);
            iv.setImageResource(pi.iconRes);
            if (alternateMode) {
                if (!pi.publishSelected) {
                    iv2.setImageLevel(1);
                }
                else {
                    iv2.setImageLevel(0);
                }
            }
            else {
                if (!pi.selected) {
                    iv2.setImageLevel(1);
                } else {
                    iv2.setImageLevel(0);
                }
            }
        } else {
            Drawable icon = context.getResources().getDrawable(pi.iconRes);
            if (grayOutUnchecked) {
                // mutate() gives this drawable its own state, so the filter does not tint other
                // drawables loaded from the same resource.
                icon.mutate().setColorFilter(grayFilter);
            }
            iv.setImageDrawable(icon);
            iv2.setVisibility(View.INVISIBLE);
        }
    }

    public void setGrayOutUnchecked(boolean gray_out) {
        grayOutUnchecked = gray_out;
    }

    /**
     * Must run before any click or refresh, because both index into platforms.
     */
    public boolean loadPlatforms() {
        shareHelper = SpipeData.getInstance();
        platforms = shareHelper.getPlatforms();
        return true;
    }

    public SpipeData getShareHelper() {
        return shareHelper;
    }

    public PlatformInfo[] getPlatforms() {
        return platforms;
    }

    /**
     * Redraws each tracked view from its platform and selects the pending platform if it is now
     * bound. An out-of-range tag ends the method there, so later views and the callback refresh
     * are skipped.
     */
    public void refreshPlatforms() {
        for (Object o : this.views) {
            View v = (View) o;
            Object tag = v.getTag();
            if (tag != null && tag instanceof Integer) {
                int position = (Integer) tag;
                if (position < 0 || position >= platforms.length)
                    return;

                PlatformInfo p = platforms[position];
                if (p.bound && p.key.equals(selectedPlatform)) {
                    if (alternateMode)
                        p.publishSelected = true;
                    else
                        p.selected = true;
                }
                updatePlatformView(v, p);
            }
        }

        callback.refreshState();
    }

    /**
     * Set only in the constructor; makes toggling and the indicator use publishSelected instead of
     * selected.
     */
    private boolean alternateMode = false;
}
