package com.ss.android.sdk.activity;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ss.android.common.activity.BaseActivity;
import com.ss.android.gallery.base.R;

/**
 * Base of the screens with the common title bar (ids title_bar, title, back): sets the layout of
 * getLayoutId(), binds the bar in setupContent(), plays the enter transition of
 * getTransitionType() and closes on a rightward fling when isSwipeEnabled() (from the left edge
 * only, unless isFullSwipe()).
 */
public abstract class TitleBarActivity extends BaseActivity {
    protected View titleBar;
    protected TextView titleView;
    protected View backButton;
    private GestureDetector swipeDetector;

    protected abstract int getLayoutId();

    /**
     * 0 keeps the system transition, 1 fades, 2 slides in from the right.
     */
    protected int getTransitionType() {
        return 0;
    }

    protected boolean isSwipeEnabled() {
        return false;
    }

    protected boolean isFullSwipe() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        int transition = getTransitionType();
        // Any other value, 0 included, leaves the system animation in place.
        if (transition == 1) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else if (transition == 2) {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        // Runs after setContentView so the findViewById calls in setupContent see the layout.
        setupContent();
    }

    /**
     * Binds the title bar; subclasses call this first, then fill the content.
     */
    protected void setupContent() {
        titleBar = findViewById(R.id.title_bar);
        titleView = (TextView) findViewById(R.id.title);
        backButton = findViewById(R.id.back);
        // A layout without a back view is allowed; Back then works only through the system key.
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        if (isSwipeEnabled()) {
            // The thresholds are in dp: at density 2, the 80dp move is 160px and the 40dp edge is
            // 80px.
            final float density = getResources().getDisplayMetrics().density;
            swipeDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    // e1 is null when the detector missed the down event; isFinishing keeps a
                    // second fling from calling Back again.
                    if (e1 == null || e2 == null || isFinishing()) {
                        return false;
                    }
                    float dx = e2.getX() - e1.getX();
                    float dy = Math.abs(e2.getY() - e1.getY());
                    // A mostly horizontal move of 80dp or more to the right; without full swipe it
                    // must start within 40dp of the left edge.
                    if (velocityX > 0 && dx >= 80 * density && dx > 2 * dy
                            && (isFullSwipe() || e1.getX() <= 40 * density)) {
                        onBackPressed();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeDetector != null) {
            // The detector gets every touch before the children and its result is ignored, so
            // views still receive the touch even when a fling closes the screen.
            swipeDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
