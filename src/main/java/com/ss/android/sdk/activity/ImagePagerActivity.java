package com.ss.android.sdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ss.android.common.activity.BaseActivity;
import com.ss.android.gallery.base.R;
import com.ss.android.newmedia.ad.AdHost;
import com.ss.android.newmedia.app.CommentHost;
import com.ss.android.sdk.CommentDialog;
import com.ss.android.sdk.ContentItem;
import com.ss.android.sdk.PhotoItem;
import com.ss.android.sdk.PlatformSelector;
import com.ss.android.sdk.app.DetailActionListener;
import com.ss.android.sdk.app.DetailPagerAdapter;
import com.ss.android.sdk.app.SpipeData;

/**
 * Base of the full-screen pagers over items (layout ss_detail_activity, pager image_pager): the
 * subclass supplies the adapter, hears of page changes and of items whose counts changed in a
 * comment panel, and may attach an ad host that follows the activity's lifecycle.
 */
public abstract class ImagePagerActivity extends BaseActivity implements CommentHost,
        DetailActionListener {
    /** Index of the page on screen. */
    public int currentIndex;
    public ViewPager imagePager;
    protected DetailPagerAdapter pagerAdapter;
    private AdHost adHost;

    protected abstract DetailPagerAdapter createAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ss_detail_activity);
        // initViews runs inside onCreate, so createAdapter is called before any subclass code that
        // follows super.onCreate.
        initViews();
    }

    /**
     * Sets up the pager; subclasses bind their own views, then call this.
     */
    protected void initViews() {
        imagePager = (ViewPager) findViewById(R.id.image_pager);
        // The same adapter also receives the comments posted from onRepostRequested.
        pagerAdapter = createAdapter();
        imagePager.setAdapter(pagerAdapter);
        addListener(pagerAdapter);
        imagePager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Set before the hook, so onImageSelected already sees the new index.
                currentIndex = position;
                onImageSelected(position);
            }
        });
        // Bars are only ever hidden here; when shouldShowBars is true they keep the layout's
        // visibility.
        if (!shouldShowBars()) {
            setBarVisible(R.id.title_bar, false);
            setBarVisible(R.id.tool_bar, false);
        }
    }

    private void setBarVisible(int id, boolean visible) {
        // A layout without this bar is skipped.
        View bar = findViewById(id);
        if (bar != null) {
            bar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    protected void onImageSelected(int position) {
    }

    protected boolean shouldShowBars() {
        return true;
    }

    /**
     * An item on a page changed (its counts); the subclass redraws it.
     */
    public void onPhotoUpdated(PhotoItem item) {
    }

    @Override
    public void onCountChanged(ContentItem item) {
        // Only picture items reach onPhotoUpdated; other kinds are ignored.
        if (item instanceof PhotoItem) {
            onPhotoUpdated((PhotoItem) item);
        }
    }

    /**
     * A comment panel asks to repost a comment: the comment dialog opens with its text, and the
     * posted comment goes back to the pages.
     */
    @Override
    public void onRepostRequested(ContentItem item, String text, long commentId) {
        // Requests that arrive after destruction are dropped.
        if (isActivityDestroyed()) {
            return;
        }
        // Each request gets a new dialog, unlike CommentActivity, which reuses one.
        CommentDialog dialog = new CommentDialog(this);
        dialog.setPostListener(pagerAdapter);
        dialog.showQuickComment(item, text, commentId);
    }

    public boolean isActivityDestroyed() {
        return wasDestroyed();
    }

    /**
     * Attach the host before onStart so it receives the first lifecycle call; null stops further
     * calls.
     */
    protected void setAdHost(AdHost host) {
        adHost = host;
    }

    @Override
    public void showToast(int iconRes, int textRes) {
        showIconToast(this, iconRes, textRes);
    }

    /**
     * A short toast with the icon left of the text.
     */
    static void showIconToast(Context context, int iconRes, int textRes) {
        Toast toast = Toast.makeText(context, textRes, Toast.LENGTH_SHORT);
        View view = toast.getView();
        // Without a view or a message TextView, or with iconRes 0, the toast shows text only.
        TextView text = view != null ? (TextView) view.findViewById(android.R.id.message) : null;
        if (text != null && iconRes != 0) {
            text.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        }
        toast.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A platform authorized from the comment dialog is bound to another account already.
        if (PlatformSelector.isRepeatBindError(requestCode, resultCode, data)) {
            SpipeData.showBindFailDialog(this, false, false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (adHost != null) {
            adHost.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adHost != null) {
            adHost.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adHost != null) {
            adHost.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after destroy() so the host is destroyed only once.
        if (adHost != null) {
            adHost.destroy();
            adHost = null;
        }
    }
}
