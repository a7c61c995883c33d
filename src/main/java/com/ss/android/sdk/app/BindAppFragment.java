/*
 * Shows a guide screen for the bind-app ad whose package matches the currently selected key.
 * onCreateView inflates the layout and wires the download and start buttons. onActivityCreated
 * then looks up the ad, closes the activity when none matches, and fills the image and texts from
 * the bitmap cache. The listeners read adInfo and downloadBtn directly, so both fields must stay
 * visible within the package.
 */
package com.ss.android.sdk.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.common.activity.BaseFragment;
import com.ss.android.common.util.HashUtils;
import com.ss.android.common.util.Logger;
import com.ss.android.common.util.StringUtils;
import com.ss.android.newmedia.AppContext;
import com.ss.android.newmedia.BitmapCache;
import com.ss.android.newmedia.R;
import com.ss.android.newmedia.ad.AdManager;
import com.ss.android.newmedia.ad.BindAppInfo;

import java.util.Iterator;

public class BindAppFragment extends BaseFragment {
    /**
     * Set in onActivityCreated; the start listener reads its openUrl and fallbackUrl.
     */
    BindAppInfo adInfo;
    View downloadBtn;
    private ImageView guideImage;
    private final android.view.View.OnClickListener startClickListener = new BindAppClickListener(this);

    private final android.view.View.OnClickListener downloadClickListener = new BindAppDownloadClickListener(this);
    private TextView hintText;
    private TextView startBtn;

    public BindAppFragment() {
    }

    /**
     * Walks the bind apps in order and returns the first one whose packageName equals the selected
     * key. A null or empty selected key makes every entry fail the test, so the result is null.
     */
    private BindAppInfo findCurrentAd() {
        String selectedKey = AppContext.getInstance().getSelectedKey();
        Iterator iterator = AdManager.getInstance(getActivity()).getBindApps().iterator();
        BindAppInfo adInfo;
        do {
            if (!iterator.hasNext())
                return null;
            adInfo = (BindAppInfo) iterator.next();
        } while (StringUtils.isEmpty(selectedKey) || !selectedKey.equals(adInfo.packageName));
        return adInfo;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Activity activity = getActivity();
        adInfo = findCurrentAd();
        if (adInfo == null) {
            activity.finish();
            return;
        }
        // If the cache is not ready, or no bitmap loads, the image, hint and start texts keep
        // their layout defaults.
        BitmapCache bitmapCache = new BitmapCache(activity);
        // The cache key is the hash of the image URL, so only an image stored under that hash is
        // found.
        String key = HashUtils.hash(adInfo.imageUrl);
        if (bitmapCache.isReady()) {
            Bitmap bitmap = null;
            try {
                // The bitmap is loaded bounded to 640 by 960; a thrown error is only logged.
                bitmap = bitmapCache.load(key, 640, 960);
            } catch (Throwable throwable) {
                Logger.info("BindAppFragment", "load bind app bitmap exception: " + throwable);
            }
            if (bitmap != null) {
                guideImage.setImageBitmap(bitmap);
                hintText.setText(adInfo.hintText);
                startBtn.setText(adInfo.startText);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.bind_app_fragment, viewGroup, false);
        // Setting even a null listener makes the root view clickable, so taps on empty space are
        // consumed and not passed to views underneath.
        view.setOnClickListener(null);
        guideImage = (ImageView) view.findViewById(R.id.guide_image);
        downloadBtn = view.findViewById(R.id.download_btn);
        hintText = (TextView) view.findViewById(R.id.hint_text);
        startBtn = (TextView) view.findViewById(R.id.start_btn);
        // The download button starts selected, so by default the start button also opens the ad
        // URL.
        downloadBtn.setSelected(true);
        downloadBtn.setOnClickListener(downloadClickListener);
        startBtn.setOnClickListener(startClickListener);
        return view;
    }
}
