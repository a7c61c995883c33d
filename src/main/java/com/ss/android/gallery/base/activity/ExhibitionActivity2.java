/*
 * Shows one tag's gallery images full screen in a pager. It is opened with the extras title, tag,
 * list_type, hot_type and is_gif. initViews takes the cached GalleryConfig for (tag, listType,
 * hotType) from GalleryApp and closes the screen when there are no extras or no items; the
 * resulting items list is what ExhibitionAdapter renders. For list types 1 and 4, loadMore starts
 * a GalleryQueryThread whose result reaches onQueryResult, which appends new items and refreshes
 * the pager, while onProgress reports travel as Messages through progressHandler to the adapter.
 * Toolbar listeners act on the item at currentIndex, and onBackPressed writes the items and
 * position back into the cache.
 */
package com.ss.android.gallery.base.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ss.android.common.analytics.EventLogger;
import com.ss.android.common.util.HashUtils;
import com.ss.android.common.util.ImageCallback;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.common.util.StringUtils;
import com.ss.android.gallery.base.GalleryApp;
import com.ss.android.gallery.base.ImageCache;
import com.ss.android.gallery.base.R;
import com.ss.android.gallery.base.data.GalleryConfig;
import com.ss.android.gallery.base.data.GalleryImage;
import com.ss.android.gallery.base.data.GalleryQuery;
import com.ss.android.gallery.base.data.ShareManager;
import com.ss.android.gallery.base.db.PictureDBManager;
import com.ss.android.gallery.base.task.GalleryQueryThread;
import com.ss.android.gallery.base.task.QueryCallback;
import com.ss.android.gallery.base.task.QueryResultHandler;
import com.ss.android.newmedia.ad.AdConfig;
import com.ss.android.newmedia.ad.AdDataSource;
import com.ss.android.newmedia.ad.AdHolder;
import com.ss.android.newmedia.ad.AdHost;
import com.ss.android.newmedia.ad.AdLayout;
import com.ss.android.sdk.PhotoItem;
import com.ss.android.sdk.activity.ImagePagerActivity;
import com.ss.android.sdk.app.CommentSender;
import com.ss.android.sdk.app.DiggBuryController;
import com.ss.android.sdk.app.DetailPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExhibitionActivity2 extends ImagePagerActivity implements
        ImageCallback, QueryCallback, AdDataSource {

    /**
     * Bundle keys shared by postProgress, which writes them, and handleProgressMessage, which
     * reads them back.
     */
    public static String EXTRA_NAME = "name";
    public static String EXTRA_PROGRESS = "progress";

    protected ImageCache downloadManager;
    protected PictureDBManager historyManager;

    protected String title;
    protected String tag;
    /**
     * Starts as the cached pageData.items list when one exists; onBackPressed stores this list
     * back into pageData, so appended pages survive a return to this screen.
     */
    protected List<GalleryImage> items;

    protected View titleBarShadow;
    protected View titleBar;
    protected View backButton;
    protected TextView titleView;
    protected View toolBar;
    protected View commentButton;
    protected View downloadButton;
    protected ImageView favorButton;
    protected View shareButton;
    protected View nightModeCover;

    int screenWidth;

    /**
     * Handed to every GalleryQueryThread started by loadMore; it is built with this activity as
     * its QueryCallback, so results arrive at onQueryResult and onProgress.
     */
    QueryResultHandler loadCallback = new QueryResultHandler(this);
    private ExhibitionAdapter adapter;

    /**
     * Replaced in initViews by the cached config, or by a fresh one when the cache has none; its
     * showTitle and showDesc flags decide whether loadMore may query.
     */
    GalleryConfig pageData = new GalleryConfig();

    private int listType;
    private int hotType;

    /**
     * Set by loadMore just before a query thread starts and cleared in onQueryResult, so while a
     * query is out further loadMore calls return at once.
     */
    boolean loadingMore = false;
    boolean isGif = false;
    boolean enabled = true;

    public View.OnClickListener favorClickListener = new ExhibitionFavorClickListener(this);
    public View.OnClickListener downloadClickListener = new ExhibitionDownloadClickListener(this);
    public View.OnClickListener shareClickListener = new ExhibitionShareClickListener(this);

    private ShareManager shareManager;
    private View similarButton;

    private Handler progressHandler = new ExhibitionHandler(this);
    DiggBuryController dataManager;
    CommentSender shareHandler;

    int imageMargin;

    GalleryApp appConfig;

    AdHolder adController;
    AdHost adBanner;

    /**
     * A negative value disables the mobile-network alert; otherwise initViews resets it to 1 and
     * each page change on a mobile network adds one, so the alert appears on the fourth change (1
     * to 2, 3, 4, 5).
     */
    protected int gprsPromptCount = 0;

    /**
     * Runs on each page change: the favourite icon follows the new page, the adapter is told of
     * the position, then the mobile-network counter advances.
     */
    @Override
    protected void onImageSelected(int position) {
        updateFavorButton(position);
        if (adapter != null) {
            adapter.onPageChanged(position);
        }
        checkMobileNetwork();
    }

    /**
     * The progress object must be a String; any other type throws ClassCastException at the cast.
     */
    @Override
    public void onProgress(int lastIndex, Object progress) {
        String name = (String) progress;
        postProgress(lastIndex, name);
    }

    /**
     * Sends the index and name through progressHandler, so the adapter is updated on the handler's
     * thread rather than on the thread that reported progress.
     */
    public void postProgress(int lastIndex, String name) {
        Message msg = progressHandler.obtainMessage();
        Bundle data = new Bundle();
        data.putString(EXTRA_NAME, name);
        data.putInt(EXTRA_PROGRESS, lastIndex);
        msg.setData(data);
        progressHandler.sendMessage(msg);
    }

    /**
     * Unpacks the Bundle built by postProgress; it assumes createAdapter has already run, because
     * adapter is dereferenced without a null check.
     */
    void handleProgressMessage(Message msg) {
        Bundle data = msg.getData();
        final String name = data.getString(EXTRA_NAME);
        final int progress = data.getInt(EXTRA_PROGRESS);
        adapter.updateProgress(progress, name);
    }

    /**
     * Updates that arrive after the activity is destroyed, or before the adapter exists, are
     * dropped.
     */
    @Override
    public void onPhotoUpdated(PhotoItem photoView) {
        if (photoView == null) {
            return;
        }
        if (!wasDestroyed() && adapter != null) {
            adapter.refreshHolderFor(photoView);
        }
    }

    protected void logDetailEvent(String label) {
        EventLogger.onEvent(this, "detail", label);
    }

    /**
     * The enabled parameter shadows the field of the same name, and a destroyed activity returns
     * before loadingMore is cleared. Only list types 1 and 4 take results: new items are filtered
     * and merged, and showDesc records whether anything was added.
     */
    @Override
    public void onQueryResult(boolean enabled, GalleryQuery query) {
        if (wasDestroyed()) {
            return;
        }

        loadingMore = false;
        if (!enabled) {
            return;
        }

        if (listType == 1 || listType == 4) {
            this.pageData.showTitle = true;
            List<GalleryImage> allItems = appConfig.filterItems(query.items);
            List<GalleryImage> moreItems = appConfig.mergeItems(this.items, allItems);
            if (moreItems != null && moreItems.size() > 0) {
                this.items.addAll(moreItems);
                refreshPager();
                this.pageData.showDesc = true;
            } else {
                this.pageData.showDesc = false;
            }

            // For a network result, showTitle copies showDesc. For example, if mergeItems yields
            // nothing, showDesc becomes false, then showTitle becomes false, and loadMore stops
            // querying from then on.
            if(!query.fromCache) {
                this.pageData.showTitle = this.pageData.showDesc;
            }

            // A cached result that added items sets pageData.enabled; a cached result that added
            // nothing leaves it unchanged.
            if (this.pageData.showDesc && query.fromCache) {
                this.pageData.enabled = true;
            }
        }
    }

    /**
     * item.deleted is the flag that toggleFavorite flips on a favourite, so a true value shows the
     * filled icon; when the list is empty or the index is out of range, the plain icon is shown.
     */
    protected void updateFavorButton(int position) {
        if (this.items != null && currentIndex >= 0 && currentIndex < this.items.size()) {
            GalleryImage item = items.get(position);
            if (item.deleted) {
                this.favorButton.setImageResource(R.drawable.ic_action_favor_on);
            } else {
                this.favorButton.setImageResource(R.drawable.ic_action_favor);
            }
        } else {
            this.favorButton.setImageResource(R.drawable.ic_action_favor);
        }
    }

    @Override
    protected void initViews() {
        // AdConfig.create may return null, in which case no ad host or AdHolder is set up.
        adBanner = AdConfig.create(this, (RelativeLayout) findViewById(R.id.ad_entry));
        if (adBanner != null) {
            setAdHost(adBanner);
            adController = new AdHolder(adBanner, this);
        }

        historyManager = PictureDBManager.getInstance(this);
        downloadManager = new ImageCache(this);
        // a negative counter turns the mobile network alert off
        gprsPromptCount = GalleryApp.getInstance().getGprsCounter();
        // A non-negative counter restarts at 1 every time this screen is built, while a negative
        // one stays negative and keeps the alert off.
        if (gprsPromptCount >= 0) {
            gprsPromptCount = 1;
        }
        appConfig = GalleryApp.getInstance();

        nightModeCover = findViewById(R.id.night_mode_cover);

        titleBarShadow = findViewById(R.id.title_bar_shadow);
        // The shadow is kept only when its layout already shows it; otherwise the field is left
        // null.
        if (titleBarShadow != null && titleBarShadow.getVisibility() != View.VISIBLE) {
            titleBarShadow = null;
        }

        titleBar = findViewById(R.id.title_bar);
        backButton = titleBar.findViewById(R.id.back);
        backButton.setOnClickListener(new ExhibitionBackClickListener(this));

        toolBar = findViewById(R.id.tool_bar);
        commentButton = toolBar.findViewById(R.id.action_comment);
        downloadButton = toolBar.findViewById(R.id.action_download);
        favorButton = (ImageView) toolBar.findViewById(R.id.action_favor);
        shareButton = toolBar.findViewById(R.id.action_share);

        commentButton.setOnClickListener(commentClickListener);
        downloadButton.setOnClickListener(downloadClickListener);
        favorButton.setOnClickListener(favorClickListener);
        shareButton.setOnClickListener(shareClickListener);

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        imageMargin = getResources().getDimensionPixelOffset(R.dimen.image_margin);

        Intent intent;
        Bundle extras;
        intent = getIntent();
        if (intent != null) {
            extras = intent.getExtras();
        } else {
            extras = null;
        }

        // Without extras there is no tag to look up, so the activity closes before any list or
        // pager setup.
        if (extras == null) {
            finish();
            return;
        }

        title = extras.getString("title");
        tag = extras.getString("tag");
        listType = extras.getInt("list_type", 0);
        hotType = extras.getInt("hot_type", -1);
        isGif = extras.getBoolean("is_gif");

        if ("gif".equals(tag)) {
            isGif = true;
        }

        pageData = appConfig.getCachedItem(tag, listType, hotType);
        if (pageData == null) {
            pageData = new GalleryConfig();
        }
        items = pageData.items;
        if (items == null) {
            items = new ArrayList<GalleryImage>();
        }

        // The page saved by onBackPressed becomes the starting position; out-of-range values are
        // reset to 0 before super.initViews.
        currentIndex = pageData.page;
        // For list types other than 1 and 4, clearing showTitle keeps loadMore from querying.
        if (listType != 1 && listType != 4) {
            pageData.showTitle = false;
        }

        // An empty list closes the screen, so every later step can assume at least one item.
        if (items.isEmpty()) {
            finish();
            return;
        }

        titleView = (TextView) titleBar.findViewById(R.id.title);
        titleView.setText(title);
        appConfig.bindAdTextExtra(titleView, tag, listType, hotType);

        similarButton = titleBar.findViewById(R.id.btn_similar);
        if (listType == 4) {
            similarButton.setVisibility(View.VISIBLE);
            similarButton.setOnClickListener(new ExhibitionSimilarClickListener(this));
        } else {
            similarButton.setVisibility(View.GONE);
        }

        if (items == null) {
            items = new ArrayList<GalleryImage>();
        }

        if (currentIndex < 0 || currentIndex >= items.size()) {
            currentIndex = 0;
        }
        super.initViews();

        if (items == null || items.isEmpty()) {
            loadMore();
        } else {
            refreshPager();
        }

        // toggleFavorite and shareCurrentImage depend on these three objects, so they only work
        // once initViews has got past both early finish() returns.
        dataManager = new DiggBuryController(this,appConfig, null, null);
        shareHandler = new CommentSender(this, this, appConfig, true);
        shareManager = new ShareManager(this, shareHandler);
    }

    /**
     * The bars are shown when the hide-bars setting is off. They are also shown for a blocked tag
     * the first time the full-mode hint is met, and that hint is recorded as shown, so later
     * visits follow the setting alone.
     */
    @Override
    protected boolean shouldShowBars() {
        boolean finish = false;
        if (appConfig.isBlockedUrl(tag) && !appConfig.isFullModeHintShown()) {
            appConfig.setFullModeHintShown(this, true);
            finish = true;
        }

        finish = finish || !appConfig.isHideBars();
        return finish;
    }

    /**
     * Flips the favourite state of the current item and keeps repinCount at zero or above when
     * unfavouring.
     */
    void toggleFavorite() {
        if (this.items != null && currentIndex >= 0 && currentIndex < this.items.size()) {
            GalleryImage item = items.get(currentIndex);
            item.deleted = !item.deleted;
            // The app-wide timestamp is updated on every toggle, in both directions.
            appConfig.setTimestamp(System.currentTimeMillis());
            if (item.deleted) {
                item.repinCount++;
                EventLogger.onEvent(this, "xiangping", "favorite");
                favorButton.setImageResource(R.drawable.ic_action_favor_on);
                showToast(R.drawable.ic_toast_fav, R.string.toast_favored);
            } else {
                item.repinCount--;
                if (item.repinCount < 0) {
                    item.repinCount = 0;
                }
                favorButton.setImageResource(R.drawable.ic_action_favor);
                showToast(R.drawable.ic_toast_unfav, R.string.toast_unfavored);
            }
            // The action is posted in both directions (4 repin, 5 unrepin); only a new favourite is
            // also passed to tryFavorite.
            dataManager.postAction(item.deleted ? 4 : 5, item);
            adapter.updateFavorCount(item);
            if (item.deleted) {
                shareHandler.tryFavorite(item);
            }
        }
    }

    /**
     * Returns null when the list is missing or currentIndex is out of range; every toolbar action
     * checks for this and does nothing.
     */
    GalleryImage getCurrentImage() {
        if (this.items != null && currentIndex >= 0 && currentIndex < this.items.size()) {
            return items.get(currentIndex);
        }
        return null;
    }

    /**
     * The image is saved under the hash of its largeUrl; when HashUtils gives no key, nothing is
     * logged or saved.
     */
    void downloadCurrentImage() {
        GalleryImage item = getCurrentImage();
        if (item != null) {
            String url = item.largeUrl;
            final String key = HashUtils.hash(url);
            if (key != null) {
                logDetailEvent("download");
                downloadManager.saveImage(this, key, url);
            }
        }
    }

    /**
     * The comment button opens the comment dialog for the item on screen, with no text to repost.
     */
    void onFooterClick() {
        GalleryImage item = getCurrentImage();
        if (item != null) {
            onRepostRequested(item, "", 0);
        }
    }

    void shareCurrentImage() {
        GalleryImage item = getCurrentImage();
        if (item != null) {
            shareManager.showShareMenu(shareButton, item);
        }
    }

    /**
     * Only list type 4 shows the similar button. The item is read from the pager's current item
     * rather than from currentIndex, and tags that are empty or "__all__" are ignored.
     */
    void openSimilarTag() {
        if (listType != 4) {
            return;
        }
        if (imagePager == null) {
            return;
        }

        int index = imagePager.getCurrentItem();
        if (items == null || index < 0 || index >= items.size()) {
            return;
        }

        GalleryImage item = items.get(index);
        if (item == null) {
            return;
        }

        String oriTag = item.tag;
        if (!StringUtils.isEmpty(oriTag) && !"__all__".equals(oriTag)) {
            EventLogger.onEvent(this, "recommend_tab", oriTag + "_similar_button");
            String name = appConfig.lookupName(this, oriTag);
            if (StringUtils.isEmpty(name)) {
                // When the tag has no display name, the app name is used as the title of the
                // opened screen.
                name = getString(R.string.app_name);
            }
            Intent intent;
            // The GIF version of the tag screen is chosen when this screen shows GIFs or when the
            // item's own tag is "gif".
            if (isGif || "gif".equals(oriTag)) {
                intent = new Intent(this, TabedTagGifListActivity.class);
            } else {
                intent = new Intent(this, TabedTagActivity.class);
            }
            Bundle extras = new Bundle();
            extras.putString("title", name);
            extras.putString("tag", oriTag);
            intent.putExtras(extras);
            startActivity(intent);
        }
    }

    // On a mobile network the alert is shown once the counter reaches 5
    protected void checkMobileNetwork() {
        // The alert is also held back while the app-wide loading flag is set. Because that flag is
        // set just before the dialog is built, later page changes do not open a second alert while
        // it stays set.
        if (NetworkUtils.isNetworkAvailable(this) && !NetworkUtils.isWifi(this) &&
                !GalleryApp.getInstance().isLoading() && gprsPromptCount >= 0) {
            gprsPromptCount = gprsPromptCount + 1;
            if (gprsPromptCount >= 5) {
                GalleryApp.getInstance().setLoading(true);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getString(R.string.alert_under_gprs));
                builder.setPositiveButton(getString(R.string.aug_option_continue), new ExhibitionNetworkGoOnListener(this));
                builder.setNegativeButton(getString(R.string.aug_option_never), new ExhibitionNetworkCancelListener(this));
                // The dialog cannot be dismissed by touching outside it, so one of the two buttons
                // must be chosen.
                builder.show().setCanceledOnTouchOutside(false);
            }
        }
    }

    @Override
    public String getAdId() {
        return "detail";
    }

    @Override
    public String getAdUrl() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When shareHandler consumes the result of a login it started, nothing more is done; every
        // other result goes to the base class.
        if (shareHandler != null && shareHandler.handleLoginResult(requestCode)) {

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // With a list and a pager, the list and current index go back into the shared cache, and
        // the pager's index is returned as "index" with RESULT_OK; otherwise the activity closes
        // with no result set.
        if (this.items != null && !this.items.isEmpty() && imagePager != null) {
            pageData.items = this.items;
            pageData.page = currentIndex;
            appConfig.putCachedItem(tag, listType, hotType, pageData);

            Intent intent = new Intent();
            intent.putExtra("index", imagePager.getCurrentItem());
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    /**
     * Stores the rank of the item on screen as the read position for the tag; skipped when one
     * item or fewer is loaded.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if ((listType == 4 || listType == 1) &&
                historyManager != null && imagePager != null && items != null && items.size() > 1) {
            int index = imagePager.getCurrentItem();
            if (index < 0 || index >= items.size()) {
                return;
            }

            GalleryImage item = items.get(index);
            if (item != null) {
                historyManager.savePosition(tag, item.rank);
            }
        }
    }

    @Override
    protected void onResume() {
        // Night mode is checked again on every resume, so the cover follows the current setting
        // each time the screen returns.
        super.onResume();
        updateNightMode();
    }

    @Override
    public boolean isLayoutRequired() {
        return true;
    }

    @Override
    public boolean isRequestAllowed() {
        return true;
    }

    @Override
    public boolean isAdShown() {
        return true;
    }

    /**
     * Never returns null; the list is empty when the activity is destroyed or the adapter has not
     * been created.
     */
    @Override
    public List getLayouts() {
        ArrayList<AdLayout> result = new ArrayList<AdLayout>();
        if (!wasDestroyed() && adapter != null) {
            adapter.collectAdLayouts(result);
        }
        return result;
    }

    @Override
    public AdLayout getLayout() {
        // Null means no ad layout is available, either because the activity is gone or because no
        // adapter exists yet.
        if (wasDestroyed() || adapter == null) {
            return null;
        }
        return adapter.getCurrentAdLayout();
    }

    void updateNightMode() {
        // Before initViews has run, or when the layout has no cover view, nothing is changed.
        if (nightModeCover == null || appConfig == null) {
            return;
        }
        if (appConfig.isNightMode()) {
            nightModeCover.setVisibility(View.VISIBLE);
        } else {
            nightModeCover.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Proceeds only when showTitle is true, no query is running, the list type is 1 or 4 and the
     * list has at least one item; any other list type also clears showTitle.
     */
    protected void loadMore() {
        if (!pageData.showTitle || loadingMore) {
            return;
        }

        if (listType == 1 || listType == 4) {
            if (items == null || items.isEmpty()) {
                return;
            }
        } else {
            pageData.showTitle = false;
            return;
        }

        boolean fromCache = false;
        // Offline, a page is requested from the cache, and only when both showTitle and showDesc
        // are true; otherwise no query starts.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            if (!pageData.showTitle || !pageData.showDesc) {
                return;
            }
            fromCache = true;
        }
        loadingMore = true;
        // The next page is the 20 items older than the last loaded item's rank.
        GalleryImage lastItem = items.get(items.size() - 1);
        long time = lastItem.rank;
        GalleryQuery query = new GalleryQuery(0, fromCache, tag, 0, time, 20, listType, 0, false);
        // Each call starts a new thread, and loadingMore stops a second one from starting until
        // onQueryResult runs.
        new GalleryQueryThread(this, loadCallback, query).start();
    }

    /**
     * Does nothing before createAdapter has run. It resets an out-of-range index to 0 before
     * moving the pager, so a shrunken list cannot leave the pager past its end.
     */
    void refreshPager() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (currentIndex < 0 || currentIndex >= items.size()) {
                currentIndex = 0;
            }

            this.imagePager.setCurrentItem(currentIndex);
            updateFavorButton(currentIndex);
        }
    }

    @Override
    protected DetailPagerAdapter createAdapter() {
        // The adapter takes its caption, name and comment options from appConfig settings for this
        // tag.
        boolean hasTitle = appConfig.isBlockedUrl(tag);
        boolean singleName = appConfig.isBlockedKey(tag);
        boolean showComment = appConfig.isShowComment();
        // The adapter is kept in a field because paging, progress, favourite counts and ad layouts
        // all reach it through this reference.
        adapter = new ExhibitionAdapter(this, this, isGif, hasTitle, singleName, showComment);
        return adapter;
    }

    /**
     * Field initializers run at construction, so this listener exists before initViews attaches it
     * to the comment button, even though it is declared last.
     */
    protected View.OnClickListener commentClickListener = new ExhibitionFooterClickListener(this);
}
