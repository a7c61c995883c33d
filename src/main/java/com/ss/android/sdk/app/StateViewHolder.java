/*
 * Controls a list footer that switches among hidden, loading, error, more-button and sofa layouts
 * by toggling child view visibility. mState records the current layout, so a repeated call to the
 * same show method does nothing, except showError, which always reapplies its text. The retry
 * button and the more view both invoke the subclass's onRetry. The loading, error and more layouts
 * show the dividers and hide the sofa view; the sofa layout does the reverse.
 */
package com.ss.android.sdk.app;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ss.android.newmedia.R;

/**
 * Holder states
 * 0) initial
 * 1) hide
 * 2) error
 * 3) more
 * 4) sofa
 * 6) loading
 */
public abstract class StateViewHolder {
    private View mContainer;
    private View mAltView;
    protected TextView mMoreView;
    private View mLoadingView;
    private TextView mTextView;
    private Button mRetryButton;
    private View mSofaView;
    /**
     * The sofa view and both dividers may be absent, and every use checks them for null; the other
     * views are used without checks.
     */
    public final View mFooterTopDivider;
    public final View mFooterBottomDivider;

    private int mState = 0;
    /**
     * Set only by showError and cleared by every other state change.
     */
    private boolean mShowingError;

    protected abstract void onRetry();

    public StateViewHolder(View container) {
        mContainer = container;

        mLoadingView = mContainer.findViewById(R.id.ss_loading);
        mTextView = (TextView) mContainer.findViewById(R.id.ss_text);
        mRetryButton = (Button) mContainer.findViewById(R.id.ss_retry);
        mRetryButton.setOnClickListener(new RetryClickListener(this));
        mAltView = mContainer.findViewById(R.id.ss_alt_view);
        mMoreView = (TextView) mContainer.findViewById(R.id.ss_more);
        mMoreView.setOnClickListener(new MoreClickListener(this));
        mSofaView = mContainer.findViewById(R.id.ss_sofa);
        mFooterTopDivider = mContainer.findViewById(R.id.ss_footer_top_divider);
        mFooterBottomDivider = mContainer.findViewById(R.id.ss_footer_bottom_divider);
    }

    /**
     * Unlike the other show methods it has no same-state guard, so consecutive errors update the
     * message.
     */
    public void showError(int messageId) {
        mState = 2;

        mTextView.setText(messageId);

        mContainer.setVisibility(View.VISIBLE);
        mMoreView.setVisibility(View.GONE);
        mAltView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
        mRetryButton.setVisibility(View.VISIBLE);

        showDividers();
        mShowingError = true;
    }

    /**
     * Only the container is hidden; child visibilities are left for the next show call to set.
     */
    public void hideContainer() {
        if (mState != 1) {
            mState = 1;

            mContainer.setVisibility(View.GONE);

            mShowingError = false;
        }

    }

    public void showLoading() {
        if (mState != 6) {
            mState = 6;

            mContainer.setVisibility(View.VISIBLE);
            mMoreView.setVisibility(View.GONE);
            mAltView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.VISIBLE);
            mRetryButton.setVisibility(View.GONE);
            // The error text view is reused for the loading label.
            mTextView.setText(R.string.ss_loading);

            showDividers();

            mShowingError = false;
        }
    }

    public void showNoConnection() {
        showError(R.string.ss_error_no_connections);
    }

    public void showNetworkError() {
        showError(R.string.ss_error_network_error);
    }

    public void showTimeout() {
        showError(R.string.ss_error_network_timeout);
    }

    public void showUnknownError() {
        showError(R.string.ss_error_unknown);
    }

    /**
     * Hides the alt view as a whole instead of its loading and retry children.
     */
    public void showMoreButton() {
        if (mState != 3) {
            mState = 3;

            mContainer.setVisibility(View.VISIBLE);
            mMoreView.setVisibility(View.VISIBLE);
            mAltView.setVisibility(View.GONE);

            showDividers();

            mShowingError = false;
        }
    }

    /**
     * Hides every footer part except the sofa view, including both dividers.
     */
    public void showSofa() {
        if (mState != 4) {
            mState = 4;

            mContainer.setVisibility(View.VISIBLE);
            mMoreView.setVisibility(View.GONE);
            mAltView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mRetryButton.setVisibility(View.GONE);
            if (mSofaView != null) {
                mSofaView.setVisibility(View.VISIBLE);
            }

            if (mFooterTopDivider != null) {
                mFooterTopDivider.setVisibility(View.GONE);
            }
            if (mFooterBottomDivider != null) {
                mFooterBottomDivider.setVisibility(View.GONE);
            }

            mShowingError = false;
        }
    }

    private void showDividers() {
        if (mSofaView != null) {
            mSofaView.setVisibility(View.GONE);
        }
        if (mFooterTopDivider != null) {
            mFooterTopDivider.setVisibility(View.VISIBLE);
        }
        if (mFooterBottomDivider != null) {
            mFooterBottomDivider.setVisibility(View.VISIBLE);
        }
    }
}
