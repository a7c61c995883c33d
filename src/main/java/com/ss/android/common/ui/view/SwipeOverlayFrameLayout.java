package com.ss.android.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A FrameLayout that watches the touches passing to its children for a horizontal fling and
 * reports it as a left or right swipe, unless its SwipeGuard refuses that direction. A fling taken
 * as a swipe is cancelled for the children.
 */
public class SwipeOverlayFrameLayout extends FrameLayout {

    /** Told of the swipes the overlay accepts. */
    public interface OnSwipeListener {
        void onSwipeLeft();

        void onSwipeRight();
    }

    private final GestureDetector detector;
    private final float minSwipeDistance;
    private SwipeGuard guard;
    private OnSwipeListener listener;

    public SwipeOverlayFrameLayout(Context context) {
        this(context, null);
    }

    public SwipeOverlayFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new SwipeGestureListener(this));
        // 60 dp in pixels: 180 px at density 3.
        minSwipeDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setSwipeGuard(SwipeGuard guard) {
        this.guard = guard;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the detector reports the event handled, the children get ACTION_CANCEL instead. The
        // action is put back afterwards, so the caller's event is unchanged.
        if (detector.onTouchEvent(ev)) {
            int action = ev.getAction();
            ev.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(ev);
            ev.setAction(action);
            return true;
        }
        // The down event is claimed so that the rest of the gesture reaches the detector.
        return super.dispatchTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    /** A mainly horizontal fling over the minimum distance is a swipe; true when it was taken. */
    boolean handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // No listener or a missing start event means no swipe.
        if (listener == null || e1 == null || e2 == null) {
            return false;
        }
        float dx = e2.getX() - e1.getX();
        float dy = e2.getY() - e1.getY();
        // The vertical move may be at most half the horizontal one. Example: dx 200, dy 90 passes;
        // dy 110 is refused.
        if (Math.abs(dx) < minSwipeDistance || Math.abs(dy) * 2 > Math.abs(dx)) {
            return false;
        }
        // Positive dx means the finger moved right.
        if (dx > 0) {
            if (guard != null && !guard.canSwipeRight()) {
                return false;
            }
            listener.onSwipeRight();
        } else {
            if (guard != null && !guard.canSwipeLeft()) {
                return false;
            }
            listener.onSwipeLeft();
        }
        return true;
    }
}
