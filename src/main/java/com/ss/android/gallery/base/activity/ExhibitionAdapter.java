/*
 * Pages a gallery of GalleryImage items, binding each page's views and loading its picture in two
 * stages. bindImage first checks the in-memory bitmap cache. On a miss, fullLoader calls
 * doInBackground, which returns a local file path (already on disk or freshly downloaded), and
 * onLoaded hands that path to loadImage. loadImage either gives the file to the gif view or asks
 * thumbLoader to decode it through BitmapLoadCallback, which ends in onBitmapLoaded. Every
 * callback finds its page by the hashed-url key stored as the image view's tag, so a page unbound
 * meanwhile is skipped, and the lifecycle methods resume, stop and destroy both loaders and the
 * gif animations.
 */
package com.ss.android.gallery.base.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ss.android.common.loader.AsyncLoader;
import com.ss.android.common.loader.MemoryCache;
import com.ss.android.common.loader.LoaderCallback;
import com.ss.android.common.util.BitmapUtils;
import com.ss.android.common.util.DensityUtils;
import com.ss.android.common.util.HashUtils;
import com.ss.android.common.util.Logger;
import com.ss.android.common.util.StringUtils;
import com.ss.android.common.imagezoom.ImageViewTouch;
import com.ss.android.gallery.base.R;
import com.ss.android.gallery.base.data.GalleryImage;
import com.ss.android.gallery.base.view.gif.FileOnlyGifView;
import com.ss.android.gallery.base.view.gif.GifConfig;
import com.ss.android.newmedia.ad.AdLayout;
import com.ss.android.newmedia.AppUtil;
import com.ss.android.sdk.app.DetailPagerAdapter;
import com.ss.android.sdk.app.DiggBuryController;
import com.ss.android.sdk.model.CommentItem;
import com.ss.android.sdk.ContentItem;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * As the callback of fullLoader, this adapter turns keys into local file paths; BitmapLoadCallback
 * does the next job for thumbLoader, turning those paths into bitmaps.
 */
class ExhibitionAdapter extends DetailPagerAdapter implements LoaderCallback {
    final ExhibitionActivity2 activity;
    boolean isActive = true;
    /**
     * Starts true, so an adapter with full mode enabled opens with the activity bars hidden and
     * each page's full-mode view shown; only toggleFullMode flips it.
     */
    boolean fullMode = true;
    final boolean gifMode;
    final boolean fullModeEnabled;
    /**
     * Keyed by the hashed large url and filled only in onBitmapLoaded, for pages that are bound or
     * near the current one; onStop and onDestroy clear it.
     */
    MemoryCache bitmapCache;
    /**
     * Field initializers run before the constructor body, so this is already set when thumbLoader
     * is built with it.
     */
    LoaderCallback bitmapCallback = new BitmapLoadCallback(this);
    /**
     * fullLoader resolves a key to a local file path with this adapter as callback; thumbLoader
     * decodes that path into a bitmap through bitmapCallback.
     */
    AsyncLoader thumbLoader, fullLoader;
    /**
     * Read from resources in the constructor and used to format the repin and comment counts.
     */
    String favorCountFmt, commentCountFmt;
    /**
     * Also passed to the superclass; when false, comment counts are never made visible.
     */
    final boolean appConfig;

    public ExhibitionAdapter(ExhibitionActivity2 activity, Context context, boolean gifMode,
            boolean fullModeEnabled, boolean threeLevelCache, boolean appConfig) {
        super(context, true, appConfig);
        this.appConfig = appConfig;
        this.activity = activity;
        this.gifMode = gifMode;
        // Gif pages never use full mode, whatever the caller asks for.
        this.fullModeEnabled = !gifMode && fullModeEnabled;
        int cacheSize = 3;
        int thumbThreads = 1;
        // threeLevelCache raises the MemoryCache size argument from 3 to 8 and the second
        // thumbLoader argument from 1 to 2.
        if (threeLevelCache) {
            cacheSize = 8;
            thumbThreads = 2;
        }
        bitmapCache = new MemoryCache(cacheSize);
        fullLoader = new AsyncLoader(16, 3, this);
        thumbLoader = new AsyncLoader(16, thumbThreads, bitmapCallback);
        // fullMode starts true, so this hides the activity's title bar, toolbar and shadow from
        // the start.
        if (this.fullModeEnabled) {
            updateFullModeVisibility();
        }
        favorCountFmt = context.getString(R.string.ss_favor_count_fmt);
        commentCountFmt = context.getString(R.string.ss_comment_count_fmt);
    }

    /**
     * Scales the item's large size to the screen width minus a margin on each side, keeping the
     * aspect ratio. With screenWidth 720, imageMargin 10 and a 1400 x 1000 image, finalWidth is
     * 700, ratio 2.0 and finalHeight 500. Minimum and maximum are both pinned, so the view has
     * that size before any bitmap is set.
     */
    private void applySize(ImageView imageView, GalleryImage item) {
        int picWidth = item.largeWidth;
        int picHeight = item.largeHeight;
        int finalWidth = activity.screenWidth - activity.imageMargin * 2;
        double ratio = picWidth * 1.0d / finalWidth;
        int finalHeight = (int)(picHeight / ratio);
        imageView.setMaxWidth(finalWidth);
        imageView.setMaxHeight(finalHeight);
        imageView.setMinimumWidth(finalWidth);
        imageView.setMinimumHeight(finalHeight);
        // Existing layout params are updated in place; a view without any gets new ones.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (params != null) {
            params.width = finalWidth;
            params.height = finalHeight;
        } else
            params = new ViewGroup.LayoutParams(finalWidth, finalHeight);
        imageView.setLayoutParams(params);
    }

    /**
     * Called by BitmapLoadCallback for thumbLoader and passes the screen width to
     * BitmapUtils.decodeBitmap. Any Throwable, including running out of memory, gives null, which
     * onBitmapLoaded shows as an error.
     */
    Bitmap loadBitmap(String localPath) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapUtils.decodeBitmap(localPath, activity.screenWidth);
        } catch (Throwable e) {
            Logger.warn("ExhibitionActivity", "failed to load bitmap " + localPath);
        }
        return bitmap;
    }

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        // Pages are built only through createViewWithParent, which also receives the parent page
        // that holds the full-mode widgets.
        throw new UnsupportedOperationException("should not be called");
    }

    /**
     * Reuses convertView's ItemViewHolder when one is given, otherwise inflates the page and wires
     * its listeners. It then fills the texts, sizes the image, shows the loading state, stores the
     * key, temp download path and position on the holder, prefetches neighbours and finally starts
     * binding the picture.
     */
    @Override
    protected View createViewWithParent(int position, View convertView, ViewGroup parent,
            View parentView) {
        View v;
        ItemViewHolder holder;
        // View lookups and listener wiring happen only on first inflation; a recycled view keeps
        // them in its holder tag.
        if (convertView == null) {
            v = LayoutInflater.from(context).inflate(R.layout.item_for_exhibition_gallery2,
                    parent, false);
            holder = new ItemViewHolder();
            holder.gifView = (FileOnlyGifView)v.findViewById(R.id.gifview);
            holder.image = (ImageView)v.findViewById(R.id.imageview);
            holder.label = (TextView)v.findViewById(R.id.desc);
            holder.errorView = v.findViewById(R.id.retry_container);
            holder.contentView = v.findViewById(R.id.imageview_container);
            holder.image.setOnClickListener(imageClickListener);
            holder.errorView.setOnClickListener(retryListener);
            holder.loadingView = v.findViewById(R.id.progress_bar_container);
            holder.progress = (ProgressBar)v.findViewById(R.id.progress_bar);
            holder.favorCountView = (TextView)v.findViewById(R.id.ss_favor_count);
            holder.commentCountView = (TextView)v.findViewById(R.id.ss_comment_count);
            holder.diggView = (TextView)v.findViewById(R.id.ss_digg);
            holder.buryView = (TextView)v.findViewById(R.id.ss_bury);
            holder.listener = new DiggBuryController(context,
                    activity.appConfig, holder.diggView, holder.buryView);
            // The full-mode widgets live in the parent page, outside this inflated item, so they
            // are looked up from parentView.
            if (fullModeEnabled) {
                holder.detailPage = parentView.findViewById(R.id.detail_page);
                View fullModeView = parentView.findViewById(R.id.fullmode_view);
                holder.fullModeView = fullModeView;
                holder.fullModeLayout = fullModeView.findViewById(R.id.fullmode_layout);
                holder.thumbnail = (ImageView)fullModeView.findViewById(R.id.fullmode_image);
                holder.fullModeLayout.setOnClickListener(fullModeListener);
                holder.thumbLoadingView = fullModeView.findViewById(R.id.fullmode_progress_view);
                holder.thumbProgress = (ProgressBar)fullModeView.findViewById(R.id.fullmode_progress);
                holder.thumbErrorView = fullModeView.findViewById(R.id.fullmode_retry);
                holder.thumbErrorView.setOnClickListener(retryListener);
            }
            holder.adLayout = (AdLayout)v.findViewById(R.id.ad_layout);
            // Without appConfig the comment count stays hidden, and updateCommentCount never shows
            // it either.
            if (!appConfig) {
                holder.commentCountView.setVisibility(View.GONE);
            }
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (ItemViewHolder)v.getTag();
        }
        GalleryImage item = activity.items.get(position);
        String url = item.largeUrl, urlList = item.largeUrlList;
        // The hashed large url is the single key used by the cache, both loaders, the download
        // manager and the image view tag.
        String key = HashUtils.hash(url);
        if (StringUtils.isEmpty(item.description)) {
            holder.label.setVisibility(View.GONE);
        } else {
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setText(item.description);
        }
        holder.setItem(item);
        holder.favorCountView.setText(String.format(favorCountFmt, item.repinCount));
        updateCommentCount(holder);
        // Gif pages show the gif view and get a listener for its parse result; bitmap pages size
        // the image and, in full mode, the thumbnail, clearing any thumbnail left from a previous
        // item.
        if (gifMode) {
            holder.gifView.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.GONE);
            holder.gifView.setParsedListener(new GifStateListener(this, holder));
        } else {
            holder.gifView.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            applySize(holder.image, item);
            if (fullModeEnabled) {
                applySize(holder.thumbnail, item);
                holder.thumbnail.setImageDrawable(null);
                // Follows the current fullMode so a newly bound page agrees with pages already
                // switched by toggleFullMode.
                if (fullMode) {
                    holder.fullModeView.setVisibility(View.VISIBLE);
                    holder.detailPage.setVisibility(View.INVISIBLE);
                } else {
                    holder.fullModeView.setVisibility(View.INVISIBLE);
                    holder.detailPage.setVisibility(View.VISIBLE);
                }
            }
        }
        holder.showLoading(fullModeEnabled);
        holder.key = key;
        // updateProgress finds this page by comparing download progress paths with this temp path.
        holder.tag = activity.downloadManager.getTempPath(key);
        holder.position = position;
        // Besides prefetching, this may ask the activity for more items when the page is near the
        // end of the list.
        preloadNeighbors(position);
        bindImage(key, url, urlList, v);
        return v;
    }
    
    @Override
    protected View wrapView(View v) {
        // Returns the page's detail_page child rather than the page itself.
        return v.findViewById(R.id.detail_page);
    }

    public GalleryImage getItem2(int position) {
        return activity.items.get(position);
    }

    /**
     * Runs for each fullLoader request: key, url and url list go in, and the local file path, or
     * null on failure, is what onLoaded receives as localPath.
     */
    @Override
    public Object doInBackground(Object key, Object url, Object urlList) {
        return resolvePath((String)key, (String)url, (String)urlList);
    }

    public String resolvePath(String key, String largeUrl, String largeUrlList) {
        return loadLocalOrRemote(key, largeUrl, largeUrlList);
    }

    /**
     * Loaders resume after the superclass does; in gif mode only the gif at activity.currentIndex
     * is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        fullLoader.resume();
        thumbLoader.resume();
        if (gifMode)
            startCurrentGif();
    }

    /**
     * Called with a download's temp path. Values above 100 are clamped, and each bound page whose
     * holder.tag equals that path gets the value, also on its full-mode progress bar.
     */
    public void updateProgress(int progress, String path) {
        if (progress > 100)
            progress = 100;
        Iterator<View> it = iterateViews().iterator();
        while (it.hasNext()) {
            View v = it.next();
            if (v == null)
                continue;
            Object tag = v.getTag();
            if (tag == null || !(tag instanceof ItemViewHolder))
                continue;
            ItemViewHolder holder = (ItemViewHolder)tag;
            if (!path.equals(holder.tag))
                continue;
            holder.progress.setProgress(progress);
            if (fullModeEnabled)
                holder.thumbProgress.setProgress(progress);
        }
    }

    /**
     * A count of zero or less hides the view; a positive count is formatted and made visible only
     * when appConfig is set, otherwise only the text changes.
     */
    void updateCommentCount(ItemViewHolder holder) {
        if (holder.item.commentCount > 0) {
            holder.commentCountView.setText(String.format(commentCountFmt, holder.item.commentCount));
            if (appConfig)
                holder.commentCountView.setVisibility(View.VISIBLE);
        } else {
            holder.commentCountView.setVisibility(View.GONE);
        }
    }

    /**
     * Matches pages by object identity with item, so a different instance with equal content is
     * not updated; null is ignored.
     */
    void updateFavorCount(ContentItem item) {
        if (item == null)
            return;
        Iterator<View> it = iterateViews().iterator();
        while (it.hasNext()) {
            View v = it.next();
            if (v == null)
                continue;
            Object tag = v.getTag();
            if (tag == null || !(tag instanceof ItemViewHolder))
                continue;
            ItemViewHolder holder = (ItemViewHolder)tag;
            if (item != holder.item)
                continue;
            holder.favorCountView.setText(String.format(favorCountFmt, item.repinCount));
        }
    }

    /**
     * Completion of a fullLoader request; localPath is null when resolvePath failed, and loadImage
     * chooses between error, gif and bitmap decode.
     */
    @Override
    public void onLoaded(Object key, Object url, Object urlList, Set views, Object localPath) {
        // Views are matched by tag downstream, so one of the merged callers stands for all.
        loadImage((String)key, (String)url, (String)urlList, views.isEmpty() ? null : (View)views.iterator().next(), (String)localPath);
    }

    /**
     * Merges counts from fresh CommentItem data into each bound item with the same key: digg, bury
     * and comment counts only ever grow, the repin count is always replaced, and each matching
     * item is saved to history. Nothing happens after destroy or for null info.
     */
    @Override
    protected void onDataChanged(String key, CommentItem info) {
        if (info == null || destroyed)
            return;
        boolean hasDigg = info.userDigg;
        int diggCount = info.diggCount;
        int buryCount = info.buryCount;
        int commentCount = info.commentCount;
        int repinCount = info.repinCount;
        Iterator<View> it = iterateViews().iterator();
        while (it.hasNext()) {
            View v = it.next();
            if (v == null)
                continue;
            Object tag = v.getTag();
            if (tag == null || !(tag instanceof ItemViewHolder))
                continue;
            ItemViewHolder holder = (ItemViewHolder)tag;
            // The item comes from the holder's stored position, not from holder.item.
            GalleryImage item = activity.items.get(holder.position);
            if (!key.equals(item.getKey()))
                continue;
            if (item.diggCount < diggCount)
                item.diggCount = diggCount;
            if (item.buryCount < buryCount)
                item.buryCount = buryCount;
            if (item.commentCount < commentCount)
                item.commentCount = commentCount;
            item.repinCount = repinCount;
            activity.historyManager.saveItem(item);
        }
    }

    /**
     * For each page whose image tag equals key, a null path switches to the error state and a real
     * path hands the downloaded file to the gif view.
     */
    void updateGifForUrl(String key, String path, View v) {
        Iterator<View> it = iterateViews().iterator();
        while (it.hasNext()) {
            ItemViewHolder holder = (ItemViewHolder)it.next().getTag();
            boolean match = false;
            Object imageTag = holder.image.getTag();
            if (imageTag != null && key.equals(imageTag))
                match = true;
            if (match) {
                if (path == null) {
                    holder.loadingView.setVisibility(View.GONE);
                    holder.errorView.setVisibility(View.VISIBLE);
                    holder.contentView.setVisibility(View.GONE);
                } else {
                    holder.errorView.setVisibility(View.GONE);
                    holder.gifView.setFilePath(path);
                }
            }
        }
    }

    /**
     * Final step of the bitmap path, reached through BitmapLoadCallback or directly from loadImage
     * with a null bitmap. Nothing is shown or cached unless the activity is resumed, and each page
     * tagged with key gets either the bitmap or the error state.
     */
    void onBitmapLoaded(String key, String urlList, View v, Bitmap bitmap) {
        if (activity.isResumed2()) {
            Iterator<View> it = iterateViews().iterator();
            boolean isVisible = false;
            while (it.hasNext()) {
                ItemViewHolder holder = (ItemViewHolder)it.next().getTag();
                boolean match = false;
                Object imageTag = holder.image.getTag();
                if (imageTag != null && key.equals(imageTag))
                    match = true;
                if (match) {
                    isVisible = true;
                    if (bitmap == null) {
                        holder.showError(fullModeEnabled);
                    } else {
                        holder.showImage(fullModeEnabled, bitmap);
                    }
                }
            }
            // The bitmap is cached if a page showed it or its url is within indexOfUrl's window
            // around the current page; any other bitmap is not kept.
            if (bitmap != null) {
                int pos = indexOfUrl(urlList);
                int currentPos = activity.imagePager.getCurrentItem();
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Log-only estimate at two bytes per pixel: a 700 x 500 bitmap gives 700000 bytes,
                // logged as 683K.
                int kbytes = width * height * 2 / 1024;
                Logger.debug("ExhibitionActivity", "onBitmapLoaded: " + currentPos
                        + " " + pos + " " + kbytes + "K " + width + " x " + height);
                // cache only bitmaps that are shown or near the current page
                isVisible |= (pos >= 0);
                if (isVisible)
                    bitmapCache.put(key, bitmap);
            }
        }
    }

    /**
     * Tags both views with key first so later callbacks can find this page. A null key or an empty
     * url shows the error state, gif mode hands off to loadGif, and a cached bitmap is shown at
     * once.
     */
    void bindImage(String key, String url, String urlList, View v) {
        ItemViewHolder holder = (ItemViewHolder)v.getTag();
        holder.image.setTag(key);
        holder.gifView.setTag(key);
        if (key == null) {
            holder.showError(fullModeEnabled);
        } else if (gifMode) {
            loadGif(key, url, urlList, v);
        } else {
            Bitmap bitmap = (Bitmap)bitmapCache.get(key);
            if (bitmap != null) {
                holder.showImage(fullModeEnabled, bitmap);
            } else if (url != null && url.length() > 0) {
                holder.showLoading(fullModeEnabled);
                // If thumbLoader is already decoding this key, its result reaches this page
                // through the tag, so no second path request is made.
                if (!thumbLoader.isLoading(key))
                    fullLoader.load(key, url, urlList, v);
            } else {
                holder.showError(fullModeEnabled);
            }
        }
    }

    /**
     * Receives fullLoader's result; visible becomes true at the first page whose image tag equals
     * key. A failed path is reported only to visible pages. A good path is decoded by thumbLoader
     * when a page shows it or its url is within two items of the current one, so a prefetch for a
     * page the user has moved away from is dropped.
     */
    public void loadImage(String key, String largeUrl,
            String largeUrlList, View v, String localPath) {
        boolean visible = false;
        Iterator<View> it = iterateViews().iterator();
        while (it.hasNext()) {
            ItemViewHolder holder = (ItemViewHolder)it.next().getTag();
            Object imageTag = holder.image.getTag();
            if (imageTag != null && key.equals(imageTag)) {
                visible = true;
                break;
            }
        }
        if (gifMode) {
            if (visible)
                updateGifForUrl(key, localPath, v);
        } else {
            if (localPath == null) {
                if (visible)
                    onBitmapLoaded(key, largeUrl, v, null);
            } else {
                visible |= indexOfUrl(largeUrl) >= 0;
                if (visible)
                    thumbLoader.load(key, largeUrl, localPath, v);
            }
        }
    }

    /**
     * Appends, without clearing the caller's list, the ad layout of each bound page that has one.
     */
    void collectAdLayouts(List<AdLayout> layoutList) {
        Iterator<View> it = iterateViews().iterator();
        while (it.hasNext()) {
            View v = it.next();
            Object holderTag = null;
            if (v != null) {
                Object tag = v.getTag();
                if (tag instanceof ItemViewHolder)
                    holderTag = tag;
            }
            ItemViewHolder holder = (ItemViewHolder)holderTag;
            if (holder != null && holder.adLayout != null)
                layoutList.add(holder.adLayout);
        }
    }

    /**
     * Searches only the current item and up to two items on each side, clipped to the list:
     * current 1 in a 10-item list checks indices 0 to 3, and current 9 checks 7 to 9. Returns the
     * first index whose largeUrl equals url, or -1 for a null url or no match.
     */
    int indexOfUrl(String url) {
        int position = activity.imagePager.getCurrentItem();
        int from = position - 2;
        if (from < 0)
            from = 0;
        int to = position + 3;
        if (to > activity.items.size())
            to = activity.items.size();
        if (from < to)
            for (int i = from; i < to; i++) {
                GalleryImage item = activity.items.get(i);
                if (url != null && url.equals(item.largeUrl))
                    return i;
            }
        return -1;
    }

    /**
     * Decodes the downloaded original for the zoom dialog; returns null if the file cannot be
     * decoded or any step throws.
     */
    Bitmap loadFullBitmap(String localPath, String key, String url) {
        byte[] data;
        Bitmap bitmap = null;
        Logger.debug("ExhibitionActivity", "try to load full bitmap " + key + " " + url);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap source = BitmapFactory.decodeFile(localPath, options);
            if (source != null) {
                // re-encode as JPEG so the result can be decoded as a purgeable bitmap
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                source.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                // The first decode is recycled as soon as its JPEG bytes exist, so only the
                // purgeable copy is kept.
                source.recycle();
                data = outputStream.toByteArray();
                outputStream.close();
                options = new BitmapFactory.Options();
                options.inPurgeable = true;
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            }
        } catch (Throwable e) {
            Logger.warn("ExhibitionActivity", "failed to load full bitmap " + key + " " + url);
        }
        return bitmap;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Asks for more items when titles are shown, no load is running and position is among the last
     * five: with 20 items, positions 15 to 19 trigger it. Items at position+2 and then position+1
     * are skipped for a null key, for a key already cached or being decoded outside gif mode, and
     * for a key that a bound page shows, since bindImage loads those itself.
     */
    protected void preloadNeighbors(int position) {
        if (activity.pageData.showTitle && position > activity.items.size() - 6 && !activity.loadingMore)
            activity.loadMore();

        // prefetch the next two items that are not already bound to a view
        for (int index = position + 2; index > position; --index) {
            if (activity.items.size() > index) {
                GalleryImage item = activity.items.get(index);
                String largeUrl = item.largeUrl;
                String largeKey = HashUtils.hash(largeUrl);
                if (largeKey != null && (gifMode || (bitmapCache.get(largeKey) == null && !thumbLoader.isLoading(largeKey)))) {
                    Iterator<View> it = iterateViews().iterator();
                    boolean isVisible = false;
                    while (it.hasNext()) {
                        ItemViewHolder holder = (ItemViewHolder)it.next().getTag();
                        boolean match = false;
                        Object imageTag = holder.image.getTag();
                        if(imageTag != null && largeKey.equals(imageTag))
                            match = true;
                        if (match) {
                            isVisible = true;
                            break;
                        }
                    }
                    if (!isVisible) {
                        // No view is passed; the path comes back to loadImage, which decodes it
                        // only if the url is still near the current page.
                        fullLoader.load(largeKey, largeUrl, item.largeUrlList, null);
                    }
                }
            }
        }
    }

    /**
     * Detaches a page from its picture: clearing the image tag makes later callbacks for the old
     * key skip this page, and the gif view is stopped.
     */
    @Override
    protected void bindDetailView(View v) {
        ItemViewHolder holder = (ItemViewHolder)v.getTag();
        if (GifConfig.debug)
            Log.e("unbindView", "" + holder.gifView.instanceId);
        holder.image.setTag(null);
        holder.image.setImageDrawable(null);
        if (fullModeEnabled)
            holder.thumbnail.setImageDrawable(null);;
        holder.gifView.setTag(null);
        holder.gifView.stop();
    }

    /**
     * Refreshes the comment count on pages whose holder item is this exact instance.
     */
    void refreshHolderFor(ContentItem item) {
        Iterator<View> it = iterateViews().iterator();
        while (it.hasNext()) {
            ItemViewHolder holder = (ItemViewHolder)it.next().getTag();
            if (item != holder.item)
                continue;
            updateCommentCount(holder);
        }
    }

    /**
     * Shows the loading state with progress reset to 0 and requests the file through fullLoader; a
     * null or empty url shows the error view instead. The content view is hidden in both cases.
     */
    void loadGif(String key, String url, String urlList, View v) {
        ItemViewHolder holder = (ItemViewHolder)v.getTag();
        holder.contentView.setVisibility(View.GONE);
        if (url != null && url.length() > 0) {
            holder.progress.setProgress(0);
            holder.loadingView.setVisibility(View.VISIBLE);
            holder.errorView.setVisibility(View.GONE);
            fullLoader.load(key, url, urlList, v);
        } else {
            holder.loadingView.setVisibility(View.GONE);
            holder.errorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the local path when the key is already downloaded. Otherwise it downloads with the
     * key's image dir, file name and temp path, and returns the local path only if the download
     * manager then reports the key as downloaded. A failed download or any exception gives null.
     */
    String loadLocalOrRemote(String key, String url, String urlList) {
        try {
            if (activity.downloadManager.isDownloaded(key))
                return activity.downloadManager.getLocalPath(key);
            String fileName = activity.downloadManager.getFileName(key);
            String tempPath = activity.downloadManager.getTempPath(key);
            boolean downloadSuccessfully = AppUtil.downloadImage(context, 10485760, url, urlList, activity.downloadManager.getImageDir(key), null, fileName, activity, tempPath, imageCache);
            if (!downloadSuccessfully)
                return null;
            if (activity.downloadManager.isDownloaded(key))
                return activity.downloadManager.getLocalPath(key);
        } catch (Throwable e) {
            Logger.info("ExhibitionActivity", "loadLocalOrRemote exception: " + e);
        }
        return null;
    }

    /**
     * After the superclass stops, the gif counters are reset, cached bitmaps are dropped, both
     * loaders stop, and in gif mode stop runnables are posted to the gif views.
     */
    @Override
    public void onStop() {
        super.onStop();
        FileOnlyGifView.instanceCounter = 0;
        GifConfig.counter = 0;
        bitmapCache.clear();
        fullLoader.stop();
        thumbLoader.stop();
        if (gifMode)
            pauseGifAnimations();
    }

    /**
     * Marks the previous ad as handled and requests an ad for the current page's ad layout. In gif
     * mode the bound page at position gets a posted start runnable and every other bound gif view
     * a posted pause runnable.
     */
    void onPageChanged(int position) {
        if (activity.adController != null)
            activity.adController.markHandled();
        ItemViewHolder holder = getCurrentHolder();
        if (holder != null && holder.adLayout != null && activity.adController != null) {
            Logger.info("ExhibitionActivity", "requestAd: " + activity.currentIndex + " " + holder.item.groupId);
            activity.adController.update(true, holder.adLayout);
        }
        if (gifMode) {
            Iterator<View> it = iterateViews().iterator();
            while (it.hasNext()) {
                ItemViewHolder h = (ItemViewHolder)it.next().getTag();
                FileOnlyGifView gifView = h.gifView;
                if (gifView == null)
                    continue;
                if (h.position == position) {
                    if (GifConfig.debug)
                        Log.e("SlideTo", "" + gifView.instanceId);
                    gifView.post(new GifStartRunnable(this, gifView));
                } else {
                    gifView.post(new GifPauseRunnable(this, gifView));
                }
            }
        }
    }

    @Override
    public ContentItem getItem(int position) {
        return getItem2(position);
    }

    /**
     * Like onStop, but the loaders are destroyed rather than stopped and the gif views are stopped
     * directly.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        bitmapCache.clear();
        fullLoader.destroy();
        thumbLoader.destroy();
        if (gifMode)
            stopGifAnimations();
    }

    /**
     * Used by the retry views: it rebinds each page whose holder.key matches the current item's
     * key, which bindDetailView leaves in place. A missing item list, an out-of-range position or
     * a null key does nothing.
     */
    void refreshCurrentImage() {
        int position = activity.imagePager.getCurrentItem();
        if (activity.items == null)
            return;
        if (position < 0 || position >= activity.items.size())
            return;
        GalleryImage item = activity.items.get(position);
        String url = item.largeUrl;
        String key = HashUtils.hash(url);
        if (key == null)
            return;
        Iterator<View> it = iterateViews().iterator();
        while (it.hasNext()) {
            View v = it.next();
            if (v == null)
                continue;
            Object tag = v.getTag();
            if (tag == null || !(tag instanceof ItemViewHolder))
                continue;
            ItemViewHolder holder = (ItemViewHolder)tag;
            if (!key.equals(holder.key))
                continue;
            bindImage(key, item.largeUrl, item.largeUrlList, v);
        }
    }

    /**
     * Hides the activity's title bar, toolbar and optional shadow in full mode and shows them
     * otherwise.
     */
    void updateFullModeVisibility() {
        if (fullMode) {
            activity.titleBar.setVisibility(View.GONE);
            activity.toolBar.setVisibility(View.GONE);
            if (activity.titleBarShadow != null)
                activity.titleBarShadow.setVisibility(View.GONE);
        } else {
            activity.titleBar.setVisibility(View.VISIBLE);
            activity.toolBar.setVisibility(View.VISIBLE);
            if (activity.titleBarShadow != null)
                activity.titleBarShadow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs fullModeEnabled, since fullModeView and detailPage are set only then; it flips the
     * mode and swaps the two views on each bound page.
     */
    void toggleFullMode() {
        fullMode = !fullMode;
        updateFullModeVisibility();
        Iterator<View> it = iterateViews().iterator();
        while (it.hasNext()) {
            ItemViewHolder holder = (ItemViewHolder)it.next().getTag();
            if (fullMode) {
                holder.fullModeView.setVisibility(View.VISIBLE);
                holder.detailPage.setVisibility(View.INVISIBLE);
            } else {
                holder.fullModeView.setVisibility(View.INVISIBLE);
                holder.detailPage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getCount() {
        return activity.items.size();
    }

    /**
     * Picks the bitmap for the zoom dialog: a cached one only if its width is at least largeWidth
     * + 50, otherwise the downloaded file through loadFullBitmap, otherwise a toast and no dialog.
     * For largeWidth 600, a cached 700-pixel bitmap is used, but a 640-pixel one is decoded again
     * from disk.
     */
    void showFullImageDialog() {
        int position = activity.imagePager.getCurrentItem();
        if (activity.items == null || position < 0 || position >= activity.items.size())
            return;
        GalleryImage item = activity.items.get(position);
        String key = HashUtils.hash(item.largeUrl);
        if (key == null)
            return;
        Bitmap bitmap = (Bitmap)bitmapCache.get(key);
        // a cached bitmap much smaller than the original is not good enough for full view
        if (bitmap != null)
            if (bitmap.getWidth() < item.largeWidth + 50)
                bitmap = null;
        if ((bitmap == null) && activity.downloadManager.isDownloaded(key))
            bitmap = loadFullBitmap(activity.downloadManager.getLocalPath(key), key, item.largeUrl);
        if (bitmap == null) {
            DensityUtils.showToast(activity, R.string.failed_to_show_full_image);
            return;
        }

        // Can be cancelled with back or an outside touch, and a click on the image hands the
        // dialog to DismissDialogListener.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.full_image);
        ImageViewTouch viewTouch = (ImageViewTouch)dialog.findViewById(R.id.full_image);
        viewTouch.setImageBitmap(bitmap);
        Logger.debug("ExhibitionActivity", "full image " + bitmap.getWidth() + " " + bitmap.getHeight());
        viewTouch.setMyOnClickListener(new DismissDialogListener(this, dialog));
        dialog.show();
    }

    AdLayout getCurrentAdLayout() {
        ItemViewHolder holder = getCurrentHolder();
        return holder != null ? holder.adLayout : null;
    }

    /**
     * Finds the bound page whose holder item is the same instance as the activity's current image,
     * or null.
     */
    ItemViewHolder getCurrentHolder() {
        GalleryImage item = activity.getCurrentImage();
        if (item == null)
            return null;
        Iterator<View> iterator = iterateViews().iterator();
        while (iterator.hasNext()) {
            View v = iterator.next();
            if (v == null)
                continue;
            Object tag = v.getTag();
            if (!(tag instanceof ItemViewHolder))
                continue;
            ItemViewHolder holder = (ItemViewHolder)tag;
            if (holder.item == item)
                return holder;
        }
        return null;
    }

    /**
     * Posts a stop runnable to each bound gif view, while stopGifAnimations stops them directly.
     */
    void pauseGifAnimations() {
        Iterator<View> iterator = iterateViews().iterator();
        while (iterator.hasNext()) {
            View v = iterator.next();
            FileOnlyGifView gifView = ((ItemViewHolder)v.getTag()).gifView;
            if (gifView == null)
                continue;
            gifView.post(new GifStopRunnable(this, gifView));
        }
    }

    /**
     * Posts a resume runnable only to the gif whose holder position equals activity.currentIndex.
     */
    void startCurrentGif() {
        Iterator<View> iterator = iterateViews().iterator();
        while (iterator.hasNext()) {
            View v = iterator.next();
            ItemViewHolder holder = (ItemViewHolder)v.getTag();
            FileOnlyGifView gifView = holder.gifView;
            if (gifView == null)
                continue;
            if (holder.position == activity.currentIndex)
                gifView.post(new GifResumeRunnable(this, gifView));
        }
    }

    void stopGifAnimations() {
        Iterator<View> iterator = iterateViews().iterator();
        while (iterator.hasNext()) {
            View v = iterator.next();
            FileOnlyGifView gifView = ((ItemViewHolder)v.getTag()).gifView;
            if (gifView == null)
                continue;
            gifView.stop();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

	/**
	 * Set on each page's error view and, when full mode is enabled, on the full-mode retry view.
	 */
	public View.OnClickListener retryListener = new RetryClickListener(this);

    /**
     * Set on each page image; a click toggles full mode or opens the zoom dialog.
     */
    public View.OnClickListener imageClickListener = new FullModeClickListener(this);

    /**
     * Set on the full-mode layout of each page when full mode is enabled.
     */
    public View.OnClickListener fullModeListener = new ToggleFullModeClickListener(this);
}
