/*
 * Loads avatars into ImageViews: loadAvatar turns the URL into a hash key stored as the view's
 * tag, shows a bitmap from a 32-entry memory cache at once, or else shows the placeholder and
 * queues the key with an AsyncLoader. On the loader's worker, AvatarCallback downloads the image
 * into the BitmapCache unless it is already there, decodes it at size by size and shapes it;
 * onLoaded keeps the result in memory and sets it only on views whose tag still holds that key.
 * Scrolling and stop/resume share one pause rule in updateLoader.
 */
package com.ss.android.newmedia;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.ss.android.common.loader.AsyncLoader;
import com.ss.android.common.loader.LoaderCallback;
import com.ss.android.common.loader.MemoryCache;
import com.ss.android.common.util.CancelFlag;
import com.ss.android.common.util.HashUtils;
import com.ss.android.common.util.StringUtils;

import java.util.Set;

/**
 * Loads user avatars into ImageViews: from memory, else from the disk cache, else downloaded,
 * scaled to size and cut round or with rounded corners. Loads wait while a list scrolls. A view
 * shows the placeholder until the avatar it last asked for arrives.
 */
public class AvatarLoader {
    final int placeholder;
    final CancelFlag cancelFlag;
    final BitmapCache bitmapCache;
    final int size;
    final boolean fadeIn;
    final int cornerRadius;
    final boolean round;
    /**
     * Keyed by the URL's hash, the same key as the disk cache; destroy clears it.
     */
    final MemoryCache<String, Bitmap> memoryCache = new MemoryCache<String, Bitmap>(32);
    private final AsyncLoader<String, String, Void, ImageView, Bitmap> loader;
    private boolean scrolling;
    private boolean stopped;

    public AvatarLoader(int placeholder, CancelFlag cancelFlag, BitmapCache bitmapCache, int size,
            boolean fadeIn, int cornerRadius, boolean round) {
        this.placeholder = placeholder;
        this.cancelFlag = cancelFlag;
        this.bitmapCache = bitmapCache;
        this.size = size;
        this.fadeIn = fadeIn;
        this.cornerRadius = cornerRadius;
        this.round = round;
        loader = new AsyncLoader<String, String, Void, ImageView, Bitmap>(16, 2, new AvatarCallback(this));
    }

    public AvatarLoader(int placeholder, CancelFlag cancelFlag, BitmapCache bitmapCache, int size, int cornerRadius) {
        this(placeholder, cancelFlag, bitmapCache, size, false, cornerRadius, false);
    }

    public void loadAvatar(ImageView view, String url) {
        if (view == null) {
            return;
        }
        // A null or empty URL gives a null key: the tag is cleared so a load still pending for the
        // view's earlier URL will not land on it, and only the placeholder shows.
        String key = StringUtils.isEmpty(url) ? null : HashUtils.hash(url);
        // The tag is set before either return, since onLoaded compares against it to skip views
        // that were reused for another avatar.
        view.setTag(key);
        Bitmap bitmap = key != null ? memoryCache.get(key) : null;
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
            return;
        }
        // The placeholder replaces whatever a recycled view still shows until the queued load
        // arrives.
        view.setImageResource(placeholder);
        if (key != null) {
            loader.load(key, url, null, view);
        }
    }

    /** Loads wait while scrolling and go on when it stops. */
    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
        updateLoader();
    }

    public void stop() {
        stopped = true;
        updateLoader();
    }

    public void resume() {
        stopped = false;
        updateLoader();
    }

    public void destroy() {
        loader.destroy();
        memoryCache.clear();
    }

    private void updateLoader() {
        // Either flag pauses the loader; resuming needs both false, so a stop() during a scroll
        // stays paused after setScrolling(false) until resume() is called.
        if (scrolling || stopped) {
            loader.pause();
        } else {
            loader.resume();
        }
    }

    /**
     * Scales to a size by size square; only when round is set or cornerRadius is positive does it
     * redraw the square through a clamped BitmapShader into an ARGB_8888 bitmap with rounded
     * corners.
     */
    Bitmap shape(Bitmap source) {
        Bitmap scaled = Bitmap.createScaledBitmap(source, size, size, true);
        if (!round && cornerRadius <= 0) {
            return scaled;
        }
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // A radius of half the side turns the square into a circle: size 80 gives radius 40.
        float radius = round ? size / 2f : cornerRadius;
        new Canvas(output).drawRoundRect(new RectF(0, 0, size, size), radius, radius, paint);
        return output;
    }

    static class AvatarCallback implements LoaderCallback<String, String, Void, ImageView, Bitmap> {
        final AvatarLoader owner;

        AvatarCallback(AvatarLoader owner) {
            this.owner = owner;
        }

        @Override
        public Bitmap doInBackground(String key, String url, Void extra) {
            BitmapCache cache = owner.bitmapCache;
            try {
                // The download runs only when the key is not cached; a failed download returns
                // null, so onLoaded does nothing and the placeholder stays.
                if (!cache.isCached(key) && !AppUtil.downloadImage(null, -1, url, (String) null,
                        cache.getImageDir(key), null, cache.getImageName(key), null, owner.cancelFlag)) {
                    return null;
                }
                Bitmap bitmap = cache.loadBitmap(key, owner.size, owner.size);
                // With size zero or below, shaping is skipped and the decoded bitmap is returned
                // as it is.
                return bitmap != null && owner.size > 0 ? owner.shape(bitmap) : bitmap;
            } catch (Throwable t) {
                return null;
            }
        }

        @Override
        public void onLoaded(String key, String url, Void extra, Set<ImageView> callers, Bitmap bitmap) {
            if (bitmap == null) {
                return;
            }
            // Cached even when no waiting view still wants it, so a later loadAvatar for the same
            // URL is served from memory.
            owner.memoryCache.put(key, bitmap);
            for (ImageView view : callers) {
                // A recycled view that now wants another avatar keeps waiting for that one.
                if (view != null && key.equals(view.getTag())) {
                    view.setImageBitmap(bitmap);
                    if (owner.fadeIn) {
                        // The 200 ms fade plays only for bitmaps arriving here; memory-cache hits
                        // in loadAvatar show without it.
                        AlphaAnimation fade = new AlphaAnimation(0f, 1f);
                        fade.setDuration(200);
                        view.startAnimation(fade);
                    }
                }
            }
        }
    }
}
