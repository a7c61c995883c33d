/*
 * Base dialog for posting to linked sharing platforms. The constructor calls setup, which builds a
 * PlatformSelector around the owner activity. onCreate then takes the platform array and the
 * SpipeData helper from that selector and registers the dialog as the helper's sync listener.
 * Subclasses supply the layout and override the send-result hooks. handleMessage forwards send
 * results to those hooks only while active is true. The platforms array is the same reference the
 * selector holds, so flags changed here show in its views after refreshPlatforms.
 */
package com.ss.android.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.Toast;

import com.ss.android.common.activity.Resumable;
import com.ss.android.newmedia.R;
import com.ss.android.sdk.app.SpipeData;
import com.ss.android.sdk.model.PlatformInfo;

public abstract class AbstractShareDialog extends Dialog implements ShareItemView{

    /**
     * Created when the field is initialised, before setup runs; subclasses hand it to their
     * posting thread.
     */
    protected Handler handler = new ShareDialogHandler(this);

    /**
     * Cleared in onStop once the owner activity is finishing; after that, handleMessage and
     * onResult do nothing.
     */
    public boolean active = true;
    public boolean stopped;

    protected SpipeData shareHelper;
    protected PlatformSelector platformSelector;
    /**
     * Null until onCreate, so resetPlatforms and subclass code that iterates it must run after the
     * dialog is created.
     */
    protected PlatformInfo[] platforms;

    protected Context activity;

    public AbstractShareDialog(Activity context, int theme) {
        super(context, theme);
        setup(context);
    }

    protected abstract int getLayoutId();

    /**
     * showSendError is called when send posting to platform failds
     *
     * @param error_code error code sent
     */
    protected void showSendError(int error_code) {
        // Unknown codes keep the generic failure text. For example, 14 picks the timeout string,
        // and 105 also clears every binding.
        int resid = R.string.ss_send_fail_unknown;

        if (error_code == 105) {
            resid = R.string.ss_send_fail_session_expire;
            resetPlatforms();
        } else if (error_code == 12)
            resid = R.string.ss_send_fail_no_connection;
        else if (error_code == 14)
            resid = R.string.ss_send_fail_network_timeout;
        else if (error_code == 15)
            resid = R.string.ss_send_fail_network_error;

        Toast.makeText(getOwnerActivity(), resid, Toast.LENGTH_SHORT).show();
    }

    protected void setup(Activity context) {
        activity = context;

        LayoutInflater inflater = LayoutInflater.from(activity);

        Resumable rh = null;
        // The selector gets a Resumable host only when the activity implements it; otherwise it
        // receives null and starts authorization through the context.
        if (this.activity instanceof Resumable) {
            rh = (Resumable) this.activity;
        }

        platformSelector = new PlatformSelector(activity, rh, this, inflater);

        setOwnerActivity(context);
    }

    void handleMessage(Message msg) {
        // Code 1009 goes to showSendSuccess, and 1010 goes to showSendError with arg1 as the error
        // code.
        if (!active)
            return;
        switch (msg.what) {
            case 1009:
                showSendSuccess(msg);
                break;
            case 1010:
                showSendError(msg.arg1);
                break;
        }
    }

    @Override
    public void onResult(boolean show_tip, int error_code) {
        if (active) {
            // Every sync result, whatever show_tip or error_code holds, just redraws the platform
            // views from current state.
            platformSelector.refreshPlatforms();
        }
    }

    void resetPlatforms() {
        // Marks every platform unbound so each one needs authorizing again.
        for (PlatformInfo pi : platforms) {
            pi.bound = false;
        }

        platformSelector.refreshPlatforms();
    }

    protected void showSendSuccess(Message msg) {
        if (msg.obj != null) {
            Toast.makeText(getOwnerActivity(), R.string.ss_send_success, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        int layoutId = getLayoutId();
        setContentView(layoutId);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The helper and array are read only after loadPlatforms fills them, and the listener is
        // added last.
        platformSelector.loadPlatforms();
        shareHelper = platformSelector.getShareHelper();
        platforms = platformSelector.getPlatforms();

        shareHelper.addSyncListener(this);
    }

    @Override
    public void onStop() {
        stopped = false;
        if (((Activity) activity).isFinishing()) {
            active = false;
        }
    }
}
