/*
 * Shows an image fitted to the view; a pinch or double tap zooms it between the fitted size and
 * four times that, and a drag moves it while zoomed. Three matrices work together: baseMatrix fits
 * the drawable into the view, and userMatrix holds the user's zoom and pan in view coordinates on
 * top of that. After every change, keepInView composes the two into displayMatrix, corrects the
 * position and sets the result as the image matrix. Touches go to the scale detector first, and to
 * the gesture detector only when no pinch is running.
 */
package com.ss.android.common.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that fits its image to the view and lets the user zoom it by pinching or double
 * tapping and move the zoomed image by dragging; a single tap goes to the listener set with
 * setMyOnClickListener.
 */
public class ImageViewTouch extends ImageView {
    /**
     * Largest zoom as a multiple of the fitted size; zoomBy clamps every zoom to between 1 and
     * this.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix userMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final float[] values = new float[9];
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private OnClickListener singleTapListener;

    public ImageViewTouch(Context context) {
        super(context);
        init(context);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At fitted size the image already fits the view, so the drag is left unhandled;
                // the distances are old minus new position, hence the negation below.
                if (getScale() <= 1f) {
                    return false;
                }
                userMatrix.postTranslate(-distanceX, -distanceY);
                keepInView();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap while zoomed returns to the fitted view, and keepInView recentres
                // it.
                if (getScale() > 1f) {
                    userMatrix.reset();
                    keepInView();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (singleTapListener != null) {
                    singleTapListener.onClick(ImageViewTouch.this);
                }
                return true;
            }
        });
    }

    public void setMyOnClickListener(OnClickListener listener) {
        singleTapListener = listener;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // A new image starts unzoomed and is fitted to the view again.
        userMatrix.reset();
        fitImage();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The fit depends on the view size, which is zero until the first layout.
        if (changed) {
            fitImage();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Holding events back from the gesture detector during a pinch keeps the pinch from also
        // panning or counting as a tap; returning true keeps the rest of the gesture coming here.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    /** The user's zoom on top of the fitted size; 1 is the fitted image. */
    private float getScale() {
        userMatrix.getValues(values);
        // Only uniform scales and translations reach userMatrix, so its X scale is the zoom.
        return values[Matrix.MSCALE_X];
    }

    private void fitImage() {
        Drawable d = getDrawable();
        if (d == null || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        keepInView();
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        // For example, at scale 3 a factor of 2 gives target 4, so the matrix is scaled by 4/3
        // about the focus; at scale 1, a pinch inward gives target 1 and leaves the matrix
        // unchanged.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        userMatrix.postScale(target / scale, target / scale, focusX, focusY);
        keepInView();
    }

    /** Centres an image smaller than the view and keeps a larger one from leaving gaps at the edges. */
    private void keepInView() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(userMatrix);
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        displayMatrix.mapRect(rect);
        float dx = shift(rect.left, rect.right, getWidth());
        float dy = shift(rect.top, rect.bottom, getHeight());
        // The correction goes into userMatrix too, so the next gesture starts from the corrected
        // position.
        userMatrix.postTranslate(dx, dy);
        displayMatrix.postTranslate(dx, dy);
        setImageMatrix(displayMatrix);
    }

    private static float shift(float start, float end, int size) {
        if (end - start < size) {
            // For example, with size 100, start 10 and end 50, (100 - 40) / 2 - 10 = 20 moves the
            // image to 30..70, centred.
            return (size - (end - start)) / 2 - start;
        } else if (start > 0) {
            return -start;
        } else if (end < size) {
            return size - end;
        }
        return 0;
    }
}
