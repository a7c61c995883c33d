/*
 * Stacks an inflated header above one content view and hides the header with a negative top
 * padding, then scrolls the whole column down to reveal it. onInterceptTouchEvent decides when a
 * downward drag on content that is at its top becomes a pull. onTouchEvent turns the drag into a
 * scroll and a state: reset, pull, release or refreshing. setState redraws the header through
 * updateHeader on each change. Letting go in the release state animates the header to fully
 * showing and calls the listener, and onRefreshComplete animates it back. Subclasses add their
 * content with addContent and answer isReadyForPull.
 */
package com.ss.android.common.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.gallery.base.R;

/**
 * A column of a hidden header and one content view. When the content is at its top, dragging down
 * pulls the header into sight; letting go once the whole header shows starts a refresh, which
 * keeps the header showing until onRefreshComplete.
 */
abstract class PullToRefreshBase extends LinearLayout {
    /**
     * The finger's travel is divided by this, so a 120 px drag moves the header 60 px.
     */
    private static final float FRICTION = 2f;
    private static final int STATE_RESET = 0;
    private static final int STATE_PULL = 1;
    private static final int STATE_RELEASE = 2;
    private static final int STATE_REFRESHING = 3;

    private final TextView headerText;
    private final View headerProgress;
    private final View headerImage;
    private final int headerHeight;
    private final int touchSlop;
    private float initialX;
    private float initialY;
    private boolean dragging;
    private boolean pullEnabled = true;
    private int state = STATE_RESET;
    private OnRefreshListener listener;
    /**
     * The one running scroll animation; each new one cancels it first.
     */
    private ValueAnimator scroller;

    PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        View header = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this, false);
        headerText = (TextView) header.findViewById(R.id.pull_to_refresh_text);
        headerProgress = header.findViewById(R.id.pull_to_refresh_progress);
        headerImage = header.findViewById(R.id.pull_to_refresh_image);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The header is measured here, before any layout pass, because its height is needed at
        // once for the hiding padding and as the release threshold.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        header.measure(unspecified, unspecified);
        headerHeight = header.getMeasuredHeight();
        // The header sits above the top edge until it is pulled down.
        setPadding(getPaddingLeft(), -headerHeight, getPaddingRight(), getPaddingBottom());
        updateHeader();
    }

    /** True when the content is scrolled to its very top. */
    protected abstract boolean isReadyForPull();

    protected void addContent(View content) {
        // Zero height with weight 1 gives the content all the height left under the header.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setPullToRefreshEnabled(boolean enabled) {
        pullEnabled = enabled;
    }

    public void onRefreshComplete() {
        // Only a view that is not already reset animates back, so a second call starts no new
        // animation.
        if (state != STATE_RESET) {
            setState(STATE_RESET);
            scrollSmoothlyTo(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing, every touch goes straight to the children and the header stays put.
        if (!pullEnabled || state == STATE_REFRESHING) {
            return false;
        }
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            initialX = ev.getX();
            initialY = ev.getY();
            dragging = false;
            break;
        case MotionEvent.ACTION_MOVE:
            float dy = ev.getY() - initialY;
            // A pull starts only after the finger has moved down past the touch slop, more
            // vertically than sideways, and while the content is at its top. initialY is reset
            // here so the header starts moving from zero and does not jump by the slop.
            if (!dragging && dy > touchSlop && dy > Math.abs(ev.getX() - initialX) && isReadyForPull()) {
                dragging = true;
                initialY = ev.getY();
            }
            break;
        default:
            // Up, cancel and other actions end a drag that was never taken over.
            dragging = false;
        }
        // Returning true takes the rest of the gesture away from the child and sends it to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pullEnabled || state == STATE_REFRESHING) {
            return false;
        }
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            // Reached only when no child took the touch.
            initialY = ev.getY();
            // A down event claimed here makes this view receive the rest of the gesture.
            dragging = isReadyForPull();
            return dragging;
        case MotionEvent.ACTION_MOVE:
            if (dragging) {
                // Upward travel is clamped to zero, so the column never scrolls above its rest.
                // With a header of 100 px, a finger 250 px below initialY gives pull 125, scroll
                // -125 and the release state, while 150 px gives 75 and the pull state.
                int pull = Math.round(Math.max(ev.getY() - initialY, 0) / FRICTION);
                scrollTo(0, -pull);
                setState(pull >= headerHeight ? STATE_RELEASE : STATE_PULL);
            }
            return dragging;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (!dragging) {
                return false;
            }
            dragging = false;
            // A refresh starts only when the header was fully shown at release; it then settles at
            // -headerHeight, for example from -125 back to -100.
            if (state == STATE_RELEASE) {
                setState(STATE_REFRESHING);
                scrollSmoothlyTo(-headerHeight);
                if (listener != null) {
                    listener.onRefresh();
                }
            } else {
                setState(STATE_RESET);
                scrollSmoothlyTo(0);
            }
            return true;
        default:
            return dragging;
        }
    }

    private void setState(int newState) {
        // Repeated move events in the same state do not reload the header text and images.
        if (state != newState) {
            state = newState;
            updateHeader();
        }
    }

    private void updateHeader() {
        boolean refreshing = state == STATE_REFRESHING;
        headerText.setText(refreshing ? R.string.pull_to_refresh_refreshing_label
                : state == STATE_RELEASE ? R.string.pull_to_refresh_release_label
                : R.string.pull_to_refresh_pull_label);
        headerProgress.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        headerImage.setVisibility(refreshing ? View.GONE : View.VISIBLE);
        // The arrow turns round once letting go would refresh.
        headerImage.setRotation(state == STATE_RELEASE ? 180f : 0f);
    }

    private void scrollSmoothlyTo(int y) {
        if (scroller != null) {
            // Cancelling stops two animators from fighting over the scroll position.
            scroller.cancel();
        }
        // Animating from the current scroll lets it carry on from wherever the finger or an
        // earlier animation left off.
        scroller = ValueAnimator.ofInt(getScrollY(), y);
        scroller.setDuration(200);
        scroller.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        scroller.start();
    }
}
