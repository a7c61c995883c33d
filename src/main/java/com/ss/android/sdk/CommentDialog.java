/*
 * Full-screen dialog for writing a comment or share on a content item. showComment and
 * showQuickComment store the target and ids. They then either fill the editor or, before onCreate
 * has made the views, park the text in pendingText for onCreate to apply. On each show,
 * onDialogShown focuses the editor and sets the title. Text changes and platform taps drive
 * updateSubmitButton. submit validates the input, locks the dialog and starts a PostMessageThread
 * with the handler. showSendSuccess or showSendError then unlocks the dialog, and on success the
 * post listener is told.
 */
package com.ss.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.ss.android.common.analytics.EventLogger;
import com.ss.android.common.util.DensityUtils;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.common.util.StringUtils;
import com.ss.android.newmedia.AppContext;
import com.ss.android.gallery.base.R;
import com.ss.android.newmedia.app.CommentHost;
import com.ss.android.sdk.app.PostMessageThread;
import com.ss.android.sdk.model.Comment;
import com.ss.android.sdk.model.PlatformInfo;

import java.util.ArrayList;

public class CommentDialog extends AbstractShareDialog {

    /**
     * Receives the posted Comment after a success; anything it throws is caught and dropped.
     */
    CommentPostListener postListener;
    View headerCover;
    protected EditText shareText;
    InputMethodManager inputMethodManager;
    ContentItem contentItem;
    String draft = null;

    /**
     * Sent to the posting thread; a positive value makes onDialogShown use the repost title in
     * comment mode.
     */
    long repostId = 0;
    long commentId = 0;
    protected View submitButton;

    /**
     * Set by showDialog so that the next onDialogShown focuses the editor and opens the keyboard;
     * cleared there afterwards.
     */
    boolean focusPending = false;

    /**
     * Text given to showDialog while shareText does not exist yet; onCreate applies it and then
     * clears it.
     */
    String pendingText = null;

    protected TextView limitText;
    CommentHost toastHost;
    protected View backButton;
    protected View titleBar;
    protected TextView titleView;
    /**
     * Chooses between share and comment: title, action string, success toast and the logged
     * events.
     */
    final boolean shareMode;
    protected View nightModeOverlay;

    public CommentDialog(Activity context) {
        this(context, false);
    }

    public CommentDialog(Activity context, boolean shareMode) {
        super(context, R.style.ss_comment_panel);
        this.shareMode = shareMode;

        // When the activity is a CommentHost, toasts go through it; otherwise they go through
        // DensityUtils.
        if (context instanceof CommentHost)
            this.toastHost = (CommentHost) context;

        setOnShowListener(new CommentShowListener(this));
    }

    private void setShareText(String text) {
        if (null == text)
            text = "";
        // Uses the same 140-character limit that updateCharCount counts down from; a 150-character
        // text keeps its first 140, and null becomes empty.
        final int limit = 140;
        if (text.length() > limit) {
            text = text.substring(0, limit);
        }
        shareText.setText(text);
        updateCharCount();
    }

    /**
     * Stores the target before show() so that onCreate and onDialogShown see the new item and ids.
     */
    private void showDialog(String action, ContentItem contentItem, long commentId, String text, long repostId) {
        focusPending = true;
        this.repostId = repostId;
        this.commentId = commentId;
        this.contentItem = contentItem;

        pendingText = null;
        if (shareText != null) {
            setShareText(text);
        }
        else {
            pendingText = text;
        }

        show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ss_comment_dialog;
    }

    @Override
    protected void showSendError(int error_code) {
        // Replaces the base mapping. 105 resets bindings and the helper session, and 108 resets
        // bindings and re-requests state. Every code then undoes submit's lock and shows one
        // generic failure toast.
        if (error_code == 105) {
            resetPlatforms();
            if (shareHelper != null) {
                shareHelper.resetSession();
            }
        }
        else if (error_code == 108) {
            resetPlatforms();
            if (shareHelper != null) {
                shareHelper.requestState(activity);
            }
        }

        setCancelable(true);
        headerCover.setVisibility(View.GONE);
        updateSubmitButton();

        if (toastHost != null) {
            toastHost.showToast(R.drawable.ic_toast_post_fail, R.string.ss_post_fail);
        }
        else {
            DensityUtils.showToast(activity, R.string.ss_post_fail, Gravity.CENTER);
        }
    }

    @Override
    protected void setup(Activity context) {
        super.setup(context);
        inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void setPostListener(CommentPostListener listener) {
        postListener = listener;
    }

    /**
     * The id passed here is stored as commentId and sent to the posting thread.
     */
    public void showComment(ContentItem item, long groupId, String text, long repostId) {
        showDialog("comment", item, groupId, text, repostId);
    }

    public void showQuickComment(ContentItem item, String text, long repostId) {
        // A quick comment always uses comment id 0.
        showComment(item, 0, text, repostId);
    }

    @Override
    protected void showSendSuccess(Message msg) {
        // Undoes the lock set by submit and clears the text before closing.
        setCancelable(true);

        headerCover.setVisibility(View.GONE);
        shareText.setText("");
        updateSubmitButton();

        if (isShowing())
            dismiss();

        if (shareMode) {
            final int res = R.string.ss_post_ok;
            if (toastHost != null) {
                toastHost.showToast(R.drawable.ic_toast_post_ok, res);
            }
            else {
                DensityUtils.showToast(activity, res, Gravity.CENTER);
            }
        }

        // If arg1 is 108 and the result is a Comment, state is re-requested and the helper is
        // shown the comment's expired platforms.
        if (msg.obj != null) {
            Comment comment = null;
            if (msg.obj instanceof Comment)
                comment = (Comment) msg.obj;

            if (msg.arg1 == 108) {
                if (shareHelper != null)
                    shareHelper.requestState(activity);

                if (comment != null && shareHelper != null)
                    shareHelper.showExpireDialog(comment.expiredPlatform, activity);
            }

            try {
                if (postListener != null && comment != null) {
                    postListener.onCommentPosted(comment);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.ss_platform_item;
    }

    protected boolean supportsNightMode() {
        return true;
    }

    /**
     * Runs on every show via CommentShowListener. The overlay follows the app's night-mode
     * setting. The title is recomputed only in comment mode; in share mode, onCreate has already
     * set it.
     */
    protected void onDialogShown() {
        AppContext appContext = AppContext.getInstance();
        boolean look = appContext.isNightMode();
        if (supportsNightMode() && nightModeOverlay != null) {
            nightModeOverlay.setVisibility(look ? View.VISIBLE : View.GONE);
        }
        if (shareText != null && focusPending) {
            shareText.requestFocus();
            shareText.setSelection(0);
            inputMethodManager.showSoftInput(shareText, 0);
        }

        if (!this.shareMode && titleView != null) {
            if (repostId > 0)
                titleView.setText(R.string.ss_title_comment_dialog_repost);
            else
                titleView.setText(R.string.ss_title_comment_dialog);
        }

        focusPending = false;
    }

    void onCloseClicked() {
        // A visible header cover means a post is in flight, so close is ignored until a result
        // arrives.
        if (headerCover.getVisibility() != View.VISIBLE) {
            inputMethodManager.hideSoftInputFromWindow(shareText.getWindowToken(), 0);
            dismiss();
        }
    }

    /**
     * Lays out the helper's platforms five to a TableRow, tagging each view with its index for the
     * selector's tap handling. For example, seven platforms give rows of 5 and 2. The last partial
     * row is added after the loop, and an empty list adds no row.
     */
    void fillPlatforms() {
        TableLayout layout = (TableLayout) findViewById(R.id.platform_layout);
        layout.setStretchAllColumns(true);

        PlatformInfo[] p_list = shareHelper.getPlatforms();
        TableRow row = new TableRow(getContext());
        int i = 0;
        for (PlatformInfo platform : p_list) {
            if (i % 5 == 0 && i > 0) {
                layout.addView(row, new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.FILL_PARENT,
                        TableLayout.LayoutParams.WRAP_CONTENT));
                row = new TableRow(getContext());
            }

            View platformView = this.platformSelector.createPlatformView(i, platform, row);
            row.addView(platformView);

            i++;
        }
        if (row.getChildCount() > 0) {
            layout.addView(row, new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.FILL_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void refreshState() {
        updateSubmitButton();
    }

    void updateCharCount() {
        // 140 minus the current length, floored at 0; for example, 150 characters display 0.
        int remaining = 140 - shareText.getText().length();
        remaining = (remaining < 0) ? 0 : remaining;
        limitText.setText(String.valueOf(remaining));
        updateSubmitButton();
    }

    /**
     * Needs platforms from onCreate. With a content item, the button is enabled when the trimmed
     * text is non-empty, or when it is empty but some platform is both bound and selected. Without
     * an item, it is disabled.
     */
    void updateSubmitButton() {
        boolean content_empty = true;

        if (contentItem != null) {

            boolean checked = false;
            for (PlatformInfo pi : platforms) {
                if (pi.bound && pi.selected) {
                    checked = true;
                    break;
                }
            }

            String trimmedText = shareText.getText().toString().trim();
            content_empty = (0 == trimmedText.length());

            submitButton.setEnabled(content_empty ? checked : true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    /**
     * Checks run in order: item present (otherwise just dismiss), logged in, text or a selected
     * platform present, network up. Each failed check toasts and returns before anything is
     * locked.
     */
    public void submit() {
        if (null == contentItem) {
            dismiss();
            return;
        }

        if (!shareHelper.isLoggedIn()) {
            DensityUtils.showToast(activity, R.string.ss_error_not_login, Gravity.CENTER);
            return;
        }

        if (!shareMode) {
        }

        String text = shareText.getText().toString();
        if (text != null)
            text = text.trim();

        boolean content_empty = (text == null || text.length() == 0);

        ArrayList<String> p_list = new ArrayList<String>();
        if (shareHelper.isLoggedIn()) {
            for (PlatformInfo pi : platforms) {
                if (pi.bound && pi.selected)
                    p_list.add(pi.key);
            }
        }

        if (p_list.isEmpty() && content_empty) {
            DensityUtils.showToast(activity, R.string.ss_error_no_content_or_platform, Gravity.CENTER);
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(activity)) {
            DensityUtils.showToast(activity, R.string.ss_comment_error_no_network, Gravity.CENTER);
            return;
        }

        // Hides the keyboard, shows the header cover and blocks cancel until showSendSuccess or
        // showSendError undoes it.
        inputMethodManager.hideSoftInputFromWindow(shareText.getWindowToken(), 0);

        headerCover.setVisibility(View.VISIBLE);
        setCancelable(false);

        String action = shareMode ? "share" : "comment";
        // Runs on its own thread and is given the dialog's handler for its result.
        PostMessageThread pmt = new PostMessageThread(activity, handler, p_list, text,
                contentItem, commentId, action, shareMode, 0, repostId);
        pmt.start();

        // Share mode logs a confirm event plus one event per chosen platform key; comment mode
        // logs a single event.
        if (shareMode) {
            EventLogger.onEvent(activity, "xiangping", "share_confirm");
            for (String platformKey : p_list) {
                if (platformKey != null)
                    EventLogger.onEvent(activity, "xiangping", platformKey + "_share");
            }
        }
        else {
            EventLogger.onEvent(activity, "xiangping", "write_confirm");
        }
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        Window window = getWindow();
        // Makes the window fill the screen and keeps the soft keyboard shown.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        nightModeOverlay = findViewById(R.id.night_mode_overlay);

        headerCover = findViewById(R.id.ss_header_cover);

        shareText = (EditText) findViewById(R.id.ss_share_text);
        limitText = (TextView) findViewById(R.id.ss_limit_text);
        titleBar = findViewById(R.id.title_bar);
        submitButton = findViewById(R.id.ss_share_btn);
        backButton = titleBar.findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.title);

        if (shareMode)
            titleView.setText(R.string.ss_title_share_dialog);
        else
            titleView.setText(R.string.ss_title_comment_dialog);

        backButton.setOnClickListener(new CommentCloseListener(this));
        submitButton.setOnClickListener(new CommentSubmitListener(this));

        shareText.addTextChangedListener(new CommentTextWatcher(this));
        // If reading the hint fails, the layout's own hint stays.
        try {
            String hint = AppContext.getInstance().getCommentHint();
            if (!StringUtils.isEmpty(hint))
                shareText.setHint(hint);
        } catch (Exception e) {

        }

        // Sets the first button state here; CommentTextWatcher and platform refreshes update it
        // afterwards.
        updateSubmitButton();
        headerCover.setOnTouchListener(new HeaderCoverTouchListener(this));
        fillPlatforms();

        // Applies text that arrived before the views existed.
        setShareText(pendingText);
        pendingText = null;
    }
}
