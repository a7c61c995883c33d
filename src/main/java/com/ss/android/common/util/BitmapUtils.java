package com.ss.android.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes image files down to the size a view needs. All return null when the file is missing or
 * does not decode.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** Sub-samples by powers of two while the width stays at least targetWidth. */
    public static Bitmap decodeBitmap(String path, int targetWidth) {
        return decodeSampled(path, targetWidth, 0);
    }

    /**
     * Sub-samples by powers of two while the bitmap stays at least width x height; a size of 0 or
     * less does not limit.
     */
    public static Bitmap decodeSampled(String path, int width, int height) {
        if (StringUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the bounds. No pixels are allocated, and outWidth/outHeight
        // stay -1 when the file does not decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        if (width > 0 || height > 0) {
            // Doubles only while the next halving still meets both limits. Example: 4000 wide with
            // target 900 passes at 2000 and 1000 but not 500, so sample is 4.
            while ((width <= 0 || options.outWidth / (sample * 2) >= width)
                    && (height <= 0 || options.outHeight / (sample * 2) >= height)) {
                sample *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Decodes scaled down, keeping the aspect ratio, to fit inside maxWidth x maxHeight. */
    public static Bitmap decodeScaled(String path, int maxWidth, int maxHeight) {
        Bitmap bitmap = decodeSampled(path, maxWidth, maxHeight);
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Takes the scale that fits both sides. Example: 1000x500 into 400x400 gives min(0.4, 0.8)
        // = 0.4, so 400x200.
        float scale = Math.min((float) maxWidth / w, (float) maxHeight / h);
        if (scale >= 1f) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)),
                Math.max(1, Math.round(h * scale)), true);
        // createScaledBitmap may return the source itself; recycling it then would free the
        // result.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}
