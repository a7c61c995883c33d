/*
 * Grid adapter for FavoriteFragment that shows each favorite image in a cell keyed by a hash of
 * its display URL. getView tags the cell's ImageView with that key and calls loadInto, which shows
 * a placeholder and then either a cached bitmap or a request to the inherited loader. The
 * overridden loadItem and onItemLoaded hooks read the bitmap from the fragment's ImageCache, or
 * download and re-read it, and then cache it and set it on views whose tag still matches. The
 * fragment's items, helper, screenWidth and taskManager are the state shared with it.
 */
package com.ss.android.gallery.base.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ss.android.common.image.AsyncImageAdapter;
import com.ss.android.common.util.HashUtils;
import com.ss.android.common.util.Logger;
import com.ss.android.gallery.base.R;
import com.ss.android.gallery.base.data.GalleryImage;
import com.ss.android.newmedia.AppUtil;

import java.util.Set;

class FavoriteAdapter extends AsyncImageAdapter {

    final FavoriteFragment fragment;
    private final Context context;

    public FavoriteAdapter(FavoriteFragment owner, Context activityContext) {
        super(24, 32, 3);
        fragment = owner;
        context = activityContext;
    }

    protected Bitmap loadBitmap(String key, String url, String backupUrl) {
        // Ignores both URLs and reads the file for key from the fragment's ImageCache, scaled
        // against the screen width; a null result makes loadBitmapSafely try a download.
        return fragment.helper.loadScaledBitmap(key, fragment.screenWidth);
    }

    @Override
    public Object loadItem(Object key, Object url, Object backupUrl) {
        return loadBitmapSafely((String) key, (String) url, (String) backupUrl);
    }

    @Override
    public void onItemLoaded(Object key, Object url, Object backupUrl, Set imageViews, Object bitmap) {
        publishBitmap((String) key, (String) url, (String) backupUrl, imageViews, (Bitmap) bitmap);
    }

    /**
     * key is the cache key, url the URL and backupUrl extra info. The view shows a placeholder first, so a
     * reused cell does not show an old image.
     */
    protected void loadInto(String key, String url, String backupUrl, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(R.drawable.default_image);
        // A null key leaves the placeholder in place.
        if (key == null)
        {
            return;
        }
        // A cached bitmap is shown at once and cropped to fill the cell; a cache miss with a null
        // or empty URL keeps the placeholder.
        Bitmap bitmap = (Bitmap) cache.get(key);
        if (bitmap != null)
        {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(bitmap);
        } else
        {
            if (url != null && url.length() > 0)
            {
                // The placeholder stays until the inherited loader delivers the image for this
                // key.
                loader.load(key, url, backupUrl, imageView);
                return;
            }
        }
    }

    public void publishBitmap(String key, String url, String backupUrl, Set imageViews, Bitmap bitmap) {
        // Drops the result if the fragment is gone or the load failed, so a null bitmap is never
        // cached.
        if (fragment.wasDestroyed() || key == null || bitmap == null) {
            return;
        }

        cache.put(key, bitmap);

        // A recycled cell may now be showing another image, so only views whose tag still equals
        // key get this bitmap and a late load cannot land in the wrong cell.
        for (ImageView imageView : (Set<ImageView>) imageViews) {
            Object tag = imageView.getTag();
            if (tag != null && key.equals(tag)) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Downloads url into the ImageCache directory and file name for key, passing the fragment's
     * taskManager, which onDestroy cancels. It then reads the file back through loadBitmap, and
     * any throwable from the download gives null.
     */
    protected Bitmap fetchBitmap(String key, String url, String backupUrl) {
        try {
            AppUtil.downloadImage(null, 0xa00000, url, null, fragment.helper.getDirectory(key), null, fragment.helper.getFileName(key), null, fragment.taskManager);
        } catch (Throwable ex) {
            return null;
        }
        return loadBitmap(key, url, backupUrl);
    }

    /**
     * Tries the copy on disk first and downloads only when that returns null. Any throwable is
     * logged and gives null, which publishBitmap ignores, so the cell keeps its placeholder.
     */
    public Bitmap loadBitmapSafely(String key, String url, String backupUrl) {
        Bitmap bitmap = null;
        try {
            bitmap = loadBitmap(key, url, backupUrl);
            if (bitmap == null) {
                bitmap = fetchBitmap(key, url, backupUrl);
            }
        } catch (Throwable ex) {
            Logger.error("FavoriteFragment", (new StringBuilder()).append("load image error: ").append(ex).toString());
        }

        return bitmap;
    }

    @Override
    public int getCount() {
        // The count follows the fragment's items, so each change to that list needs
        // notifyDataSetChanged.
        return fragment.items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        GridItemHolder holder;
        // A recycled view carries its holder in its tag; a new view is inflated and its holder
        // stored in its tag.
        if (view != null) {
            holder = (GridItemHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_for_grid, null);
            holder = new GridItemHolder();
            holder.itemView = view;
            holder.imageView = (ImageView) view.findViewById(R.id.imageview);
            holder.borderView = view.findViewById(R.id.border_dummy);
            view.setTag(holder);
        }

        GalleryImage image = (GalleryImage) fragment.items.get(position);
        String url = image.getDisplayUrl();
        // This key links the view, the memory cache and the file on disk to one image; setting it
        // as the tag before loadInto is what publishBitmap checks.
        String key = HashUtils.hash(url);
        holder.imageView.setTag(key);
        loadInto(key, url, image.getBackupUrl(), holder.imageView);

        return view;
    }
}
