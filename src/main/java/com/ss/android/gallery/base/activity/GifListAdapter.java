/*
 * Adapter behind the GIF list that binds each GalleryImage to a recycled row and loads its
 * thumbnail asynchronously. getView fills the text and offline tag, then bindImage shows a cached
 * bitmap or a placeholder and queues a load keyed by the hash of the display URL. The loader calls
 * doInBackground, which reads the file store, downloads when needed and decodes a down-sampled
 * bitmap; onLoaded passes the result to dispatchBitmap, which sets it only on rows still tagged
 * with that key. Lifecycle calls pause, resume and stop the loader and empty the cache.
 */
package com.ss.android.gallery.base.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.common.activity.LifecycleListener;
import com.ss.android.common.loader.AsyncLoader;
import com.ss.android.common.loader.LoaderCallback;
import com.ss.android.common.loader.MemoryCache;
import com.ss.android.common.util.BitmapUtils;
import com.ss.android.common.util.CancelFlag;
import com.ss.android.common.util.HashUtils;
import com.ss.android.common.util.Logger;
import com.ss.android.gallery.base.R;
import com.ss.android.gallery.base.data.GalleryImage;
import com.ss.android.newmedia.AppUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

class GifListAdapter extends BaseAdapter 
    implements LifecycleListener, LoaderCallback {
    
    final GifListFragment fragment;

    /**
     * True from construction and after onResume, false after onStop; it decides whether loaded
     * bitmaps are cached as strong or soft entries.
     */
    boolean isActive = true;
    // thumbnail cache
    MemoryCache bitmapCache;
    // thumbnail downloader
    AsyncLoader imageLoader;

    final private Context context;
    List items;
    /**
     * One cancel flag is shared by every download, so the cancel in onDestroy reaches all of them.
     */
    CancelFlag imageFetcher;
    /**
     * Placeholder shown when a row has no key or its thumbnail is not in the cache yet.
     */
    final int defaultImage = R.drawable.default_image;

    /**
     * items starts as the fragment's list; the loader gets this adapter as its callback, so
     * doInBackground and onLoaded are its entry points.
     */
    public GifListAdapter(GifListFragment fragment, Context context, List items) {
        this.fragment = fragment;
        this.context = context;
        this.items = items;
        imageFetcher = new CancelFlag();
        bitmapCache = new MemoryCache(16);
        imageLoader = new AsyncLoader(32, 3, this);
    }

    /**
     * Decodes the file down-sampled to the fragment's item size, re-encodes it as JPEG at quality
     * 80 in memory, and decodes that again as purgeable RGB_565. RGB_565 takes 2 bytes per pixel,
     * so a 300x200 thumbnail needs 120,000 bytes rather than 240,000 as ARGB_8888. The first
     * bitmap is recycled once compressed; returns null when the file cannot be decoded.
     */
    Bitmap decodeBitmap(String path) throws IOException {
        Bitmap srcBitmap = BitmapUtils.decodeSampled(path, fragment.itemWidth, fragment.itemHeight);
        if (srcBitmap == null)
            return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        srcBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        srcBitmap.recycle();
        byte[] blob = out.toByteArray();
        out.close();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPurgeable = true;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeByteArray(blob, 0, blob.length, opts);
    }
    
    public Bitmap loadBitmap(String key, String url, GalleryImage data) {
        return fetchBitmap(key, url, data);
    }
    
    @Override
    public Object doInBackground(Object key, Object url, Object data) {
        return loadBitmap((String)key, (String)url, (GalleryImage)data);
    }
    
    /**
     * Undoes onStop: results are cached strongly again and the paused loader restarts.
     */
    @Override
    public void onResume() {
        isActive = true;
        imageLoader.resume();
    }
    
    @Override
    public void onLoaded(Object key, Object url, Object data, 
            Set receivers, Object item) {
        dispatchBitmap((String)key, (String)url, (GalleryImage)data, receivers, (Bitmap)item);
    }
    
    void bindImage(String key, String url, ViewHolder holder) {
        ImageView imageView = holder.imageView;
        imageView.setTag(key); //need this to match thumbnail task with recycled view
        // A null key means the URL gave no hash, so the row keeps the placeholder and no load is
        // queued.
        if (key == null) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(defaultImage);
        } else {
            // A cache hit is shown at once; on a miss a load is queued only when autoLoadImages is
            // on and the URL is non-empty.
            Bitmap bitmap = (Bitmap) bitmapCache.get(key);
            if (bitmap != null) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageBitmap(bitmap);
            } else {
                //else show the placeholder image until the thumbnail is loaded
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageView.setImageResource(defaultImage);
                //load the thumbnail asynchronously
                if (fragment.autoLoadImages && url != null && url.length() > 0)
                    imageLoader.load(key, url, holder.data, holder);
            }
        }
    }
    
    /**
     * Runs for each row that requested this key. A recycled row may now show another image, so a
     * row is updated only when its image view tag still equals key. Rows also get the offline tag
     * once their data is selected, which fetchBitmap may have set during loading. A non-null
     * bitmap is cached even when no row matched, so scrolling back finds it; a null result changes
     * no image.
     */
    public void dispatchBitmap(String key, String url, GalleryImage data, 
            Set receivers, Bitmap item) {
        Iterator iter = receivers.iterator();
        while (iter.hasNext()) {
            ViewHolder holder = (ViewHolder)iter.next();
            if (holder == null)
                continue;
            ImageView imageView = holder.imageView;
            Object imageKeyObj = imageView.getTag();
            // key is never null here, because bindImage only queues loads for non-null keys.
            boolean matched = imageKeyObj != null && key.equals(imageKeyObj);
            if (matched && holder.data != null && holder.data.selected)
                holder.offlineTag.setVisibility(View.VISIBLE);
            if (item != null) {
                //only if the imageView still shows this key
                if (matched) {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setImageBitmap(item);
                }
                // After onStop, results that arrive late go in as soft entries.
                if (isActive)
                    bitmapCache.put(key, item);
                else
                    bitmapCache.putSoft(key, item);
            }
        }
    }
    
    /**
     * Returns null for a null key, a failed download, a file still missing after download, or any
     * Throwable, which is logged and swallowed. Before loading, it marks data.selected when the
     * large image is already in the store, keyed by the hash of largeUrl, so dispatchBitmap can
     * show the offline tag.
     */
    Bitmap fetchBitmap(String key, String url, GalleryImage data) {
        if (key == null)
            return null;
        Bitmap bitmap = null;
        try {
            if (!data.selected) {
                String urlHash = HashUtils.hash(data.largeUrl);
                if (urlHash != null && fragment.store.isCached(urlHash))
                    data.selected = true;
            }
            
            // Directory, file name and full path all come from the store for the thumbnail key; a
            // file already cached is decoded without downloading.
            String path = fragment.store.getImageDir(key);
            String hash = fragment.store.getImageName(key);
            String p = fragment.store.getImagePath(key);
            // The download call after this passes 10 * 1024 * 1024 = 10,485,760 bytes, the
            // thumbnail URL list and the shared cancel flag.
            if (fragment.store.isCached(key))
                return decodeBitmap(p);
            
            //fetch the remote image and save into file system
            if (!AppUtil.downloadImage(context, 10 * 1024 * 1024, url, data.thumbnailUrlList, path, null, hash, null, imageFetcher))
                return bitmap;
            
            //check the file again
            if (fragment.store.isCached(key))
                bitmap = decodeBitmap(p);
            
        } catch (Throwable e) {
            Logger.d("GifListActivity", "failed to load bitmap " + url + " " + e);
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Marks the adapter inactive, shrinks and then empties the cache to release bitmaps, and
     * pauses the loader until onResume.
     */
    @Override
    public void onStop() {
        isActive = false;
        bitmapCache.trimToSize(8);
        bitmapCache.clear();
        imageLoader.pause();
    }

    @Override
    public void onPause() {
    }
    
    /**
     * Cancels downloads through the shared flag, empties the cache and stops the loader.
     */
    @Override
    public void onDestroy() {
        imageFetcher.cancel();
        bitmapCache.clear();
        imageLoader.stop();
    }
    
    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Always null; the click handler reads the GalleryImage from fragment.items instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A new row is inflated once and its child views cached in a ViewHolder set as the row's tag;
     * recycled rows reuse that holder. The key is the hash of the display URL, the same key the
     * cache and the store use.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_for_gif_list, null);
            holder = new ViewHolder();
            holder.itemView = convertView;
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageview);
            holder.descView = (TextView) convertView.findViewById(R.id.desc);
            holder.favorView = (TextView) convertView.findViewById(R.id.favor);
            holder.offlineTag = convertView.findViewById(R.id.offline_tag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GalleryImage data = (GalleryImage) items.get(position);
        String url = data.getDisplayUrl();
        String key = HashUtils.hash(url);
        
        holder.descView.setText(data.description);
        // The favourite count is hidden when it is zero or less.
        if (data.repinCount > 0) {
            holder.favorView.setText(String.valueOf(data.repinCount));
            holder.favorView.setVisibility(View.VISIBLE);
        } else
            holder.favorView.setVisibility(View.GONE);
        
        // Reset on every bind because the row may be recycled from an image with the opposite
        // state.
        if (data.selected)
            holder.offlineTag.setVisibility(View.VISIBLE);
        else
            holder.offlineTag.setVisibility(View.GONE);
        
        // Set before bindImage, because the load request passes holder.data to the loader.
        holder.data = data;
        bindImage(key, url, holder);
        return convertView;
    }

    /**
     * Drops loads queued for rows that may no longer exist and re-reads fragment.items in case the
     * fragment replaced its list.
     */
    @Override
    public void notifyDataSetChanged() {
        imageLoader.clearPending();
        items = fragment.items;
        super.notifyDataSetChanged();
    }

}
