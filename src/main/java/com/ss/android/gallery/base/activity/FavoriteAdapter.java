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

/**
 * Grid adapter that loads the favorite images asynchronously and keeps them in a cache keyed by
 * URL digest.
 */
class FavoriteAdapter extends AsyncImageAdapter {

    final FavoriteFragment fragment;
    private final Context context;

    public FavoriteAdapter(FavoriteFragment favoritefragment, Context context1) {
        // These three numbers are handed to the base class unchanged.
        super(24, 32, 3);
        fragment = favoritefragment;
        context = context1;
    }

    /**
     * Reads from the local image cache, scaled to the screen width.
     */
    protected Bitmap loadBitmap(String s, String s1, String s2) {
        return fragment.helper.loadScaledBitmap(s, fragment.screenWidth);
    }

    @Override
    public Object loadItem(Object obj, Object obj1, Object obj2) {
        return loadBitmapSafely((String) obj, (String) obj1, (String) obj2);
    }

    @Override
    public void onItemLoaded(Object obj, Object obj1, Object obj2, Set set, Object obj3) {
        publishBitmap((String) obj, (String) obj1, (String) obj2, set, (Bitmap) obj3);
    }

    /**
     * s is the cache key, s1 the URL and s2 extra info. The view shows a placeholder first, so a
     * reused cell does not show an old image.
     */
    protected void loadInto(String s, String s1, String s2, ImageView imageview) {
        imageview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageview.setImageResource(R.drawable.default_image);
        if (s == null)
        {
            return;
        }
        Bitmap bitmap = (Bitmap) cache.get(s);
        if (bitmap != null)
        {
            imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageview.setImageBitmap(bitmap);
        } else
        {
            // Without a URL there is nothing to fetch, so the placeholder stays.
            if (s1 != null && s1.length() > 0)
            {
                loader.load(s, s1, s2, imageview);
                return;
            }
        }
    }

    /**
     * A view is updated only if its tag still equals this key, because recycled views may now show
     * another item.
     */
    public void publishBitmap(String s, String s1, String s2, Set set, Bitmap bitmap) {
        if (fragment.wasDestroyed() || s == null || bitmap == null) {
            return;
        }

        // Cached even if no view still wants the bitmap, so scrolling back finds it.
        cache.put(s, bitmap);

        for (ImageView imageview : (Set<ImageView>) set) {
            Object obj = imageview.getTag();
            if (obj != null && s.equals(obj)) {
                imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageview.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Downloads into the cache directory and then reads the file back; any failure gives null.
     */
    protected Bitmap fetchBitmap(String s, String s1, String s2) {
        try {
            // 0xa00000 is 10 MiB (10485760 bytes).
            AppUtil.downloadImage(null, 0xa00000, s1, null, fragment.helper.getDirectory(s), null, fragment.helper.getFileName(s), null, fragment.taskManager);
        } catch (Throwable ex) {
            return null;
        }
        return loadBitmap(s, s1, s2);
    }

    /**
     * Checks the local cache before the network; errors are logged and give null.
     */
    public Bitmap loadBitmapSafely(String s, String s1, String s2) {
        Bitmap bitmap = null;
        try {
            bitmap = loadBitmap(s, s1, s2);
            if (bitmap == null) {
                bitmap = fetchBitmap(s, s1, s2);
            }
        } catch (Throwable ex) {
            Logger.error("FavoriteFragment", (new StringBuilder()).append("load image error: ").append(ex).toString());
        }

        return bitmap;
    }

    @Override
    public int getCount() {
        return fragment.items.size();
    }

    /**
     * Always returns null; items are read from fragment.items by position instead.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        GridItemHolder griditemholder;
        if (view != null) {
            griditemholder = (GridItemHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_for_grid, null);
            griditemholder = new GridItemHolder();
            griditemholder.itemView = view;
            griditemholder.imageView = (ImageView) view.findViewById(R.id.imageview);
            griditemholder.borderView = view.findViewById(R.id.border_dummy);
            view.setTag(griditemholder);
        }

        // The tag is the URL digest, the same key that publishBitmap checks.
        GalleryImage galleryimage = (GalleryImage) fragment.items.get(i);
        String s = galleryimage.getDisplayUrl();
        String s1 = HashUtils.hash(s);
        griditemholder.imageView.setTag(s1);
        loadInto(s1, s, galleryimage.getBackupUrl(), griditemholder.imageView);

        return view;
    }
}
