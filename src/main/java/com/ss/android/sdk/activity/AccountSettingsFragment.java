/*
 * Shows the account settings screen and handles binding and unbinding third-party platforms,
 * renaming the user and signing out. onCreateView reads the platform list from the shared
 * SpipeData and builds one row per platform, tagging each row with its index into platforms.
 * Unbinding runs UnbindThread, and its outcome arrives on handler as message 1019 or 1020 in
 * handleMessage. Renaming and sign-out go through accountManager, whose results come back through
 * the two onResult overloads. The fragment registers those listeners in onActivityCreated and
 * removes them in onDestroyView, and busyFlags blocks a second unbind of a row while one is in
 * flight.
 */
package com.ss.android.sdk.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.common.activity.BaseActivity;
import com.ss.android.common.activity.BaseFragment;
import com.ss.android.common.analytics.EventLogger;
import com.ss.android.common.util.DensityUtils;
import com.ss.android.common.util.DownloadHandler;
import com.ss.android.common.util.MessageCallback;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.common.util.StringUtils;
import com.ss.android.newmedia.R;
import com.ss.android.sdk.ShareItemView;
import com.ss.android.sdk.app.CjkAlphanumInputFilter;
import com.ss.android.sdk.app.MessageResultListener;
import com.ss.android.sdk.app.ResultListener;
import com.ss.android.sdk.app.SpipeData;
import com.ss.android.sdk.app.UnbindThread;
import com.ss.android.sdk.model.PlatformInfo;

public class AccountSettingsFragment extends BaseFragment implements MessageCallback,
        MessageResultListener, ShareItemView {
    
    /**
     * Shared account state from SpipeData.getInstance(), set in onCreateView, so later calls need
     * onCreateView to have run first.
     */
    protected SpipeData accountManager;
    /**
     * Row tags index into this array, and busyFlags has the same length.
     */
    protected PlatformInfo[] platforms;
    protected View rootView;
    
    /**
     * busyFlags[i] is true while an unbind of platforms[i] is running. startLogout sets it,
     * onUnbindResult clears it, and onAccountClick ignores bound rows whose flag is set.
     */
    boolean[] busyFlags;
    
    LinearLayout accountContainer;
    TextView nicknameView;

    /**
     * Key of the platform last sent to AuthorizeActivity for binding.
     */
    protected String currentPlatform;
    /**
     * Last name submitted for renaming, reused by the error dialogs and toasts in the
     * three-argument onResult.
     */
    String currentUsername;
    
    View.OnClickListener itemClickListener = new AccountItemClickListener(this);

    /**
     * Delivers UnbindThread's result messages back to handleMessage on this fragment.
     */
    final DownloadHandler handler = new DownloadHandler(this);
    
    /**
     * Caps a username at 20 characters, then applies CjkAlphanumInputFilter.
     */
    final InputFilter[] nameFilters = { new InputFilter.LengthFilter(20), new CjkAlphanumInputFilter()};
    
    /**
     * Ignores messages once the fragment is inactive, because the views it would update may be
     * gone.
     */
    @Override
    public void handleMessage(Message msg) {
        if (!isActive()) {
            return;
        }
        boolean ok = false;
        switch (msg.what) {
        // 1019 sets ok and then falls through into 1020, so both codes share one path. Only 1019
        // counts as success, and obj carries the platform key while arg1 carries the error code.
        case 1019:
            ok = true;
        case 1020:
            String data = null;
            if (msg.obj instanceof String) {
                data = (String)msg.obj;
            }
            onUnbindResult(ok, data, msg.arg1);
            break;
        }
    }
    
    /**
     * Picks a row background by position so the rows join up as a group. For example, 3 platforms
     * give head, center, end, and a single platform gets the sole layout.
     */
    void populateAccounts(LayoutInflater inflater) {
        int platformCount = platforms.length;
        if (platformCount <= 0) {
            return;
        }
        int index = 0;
        for (PlatformInfo platform : platforms) {
            int resId;
            if (platformCount == 1) {
                resId = R.layout.ss_account_item_sole;
            } else if (index == 0) {
                resId = R.layout.ss_account_item_head;
            } else if (index == platformCount - 1) {
                resId = R.layout.ss_account_item_end;
            } else {
                resId = R.layout.ss_account_item_center;
            }
            // Inflates with attachToRoot false and then adds the view by hand, so the item keeps
            // its layout params from the container.
            View item = inflater.inflate(resId, accountContainer, false);
            accountContainer.addView(item);
            item.setOnClickListener(itemClickListener);
            ImageView iconView = (ImageView)item.findViewById(R.id.ss_icon);
            iconView.setImageResource(platform.iconRes);
            TextView nameView = (TextView)item.findViewById(R.id.ss_name);
            nameView.setText(platform.nameResId);
            // The index tag is how every click and result handler maps a row back to platforms.
            item.setTag(index);
            bindAccountItem(item, platform);
            index++;
        }
    }

    /**
     * A bound platform leads to the unbind confirmation and an unbound one opens
     * AuthorizeActivity. A missing activity, a non-Integer tag or an out-of-range index does
     * nothing.
     */
    void onAccountClick(View view) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Object tag = view.getTag();
        if (tag == null || !(tag instanceof Integer)) {
            return;
        }
        int index = (Integer)tag;
        if (index < 0 || index >= platforms.length) {
            return;
        }
        PlatformInfo platform = platforms[index];
        // While the row's busy flag is set, the click is ignored, so the same platform cannot be
        // unbound twice at once.
        if (platform.bound) {
            // Confirms before unbinding.
            if (!busyFlags[index]) {
                String name = getString(platform.nameResId);
                confirmUnbind(view, name);
            }
        } else {
            // Opens the authorization screen.
            EventLogger.logEvent(activity, "xiangping", "account_setting_" + platform.key);
            currentPlatform = platform.key;
            Intent intent = new Intent(activity, AuthorizeActivity.class);
            intent.putExtra("platform", currentPlatform);
            startActivity(intent);
        }
    }
    
    /**
     * Returns 0, meaning this fragment supplies no item layout through ShareItemView.
     */
    @Override
    public int getItemLayoutId() {
        return 0;
    }
    
    /**
     * A bound row shows the account name, with null shown as an empty string, and removes the
     * hint. An unbound row makes the name INVISIBLE, so it keeps its space, and shows the hint.
     */
    void bindAccountItem(View view, PlatformInfo platform) {
        TextView nameView = (TextView)view.findViewById(R.id.ss_nickname);
        TextView hintView = (TextView)view.findViewById(R.id.ss_hint);
        
        if (platform.bound) {
            String hint = platform.accountName;
            if (hint == null) {
                hint = "";
            }
            nameView.setVisibility(View.VISIBLE);
            nameView.setText(hint);
            hintView.setVisibility(View.GONE);
        } else {
            nameView.setVisibility(View.INVISIBLE);
            hintView.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * The confirm message is the ss_confirm_unbind template formatted with the platform's display
     * name. Confirming runs startLogout on the same row view.
     */
    void confirmUnbind(View view, String platformName) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        String template = getString(R.string.ss_confirm_unbind);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.ss_hint);
        builder.setMessage(String.format(template, platformName));
        builder.setNegativeButton(R.string.ss_cancel, null);
        builder.setPositiveButton(R.string.ss_confirm, new UnbindConfirmListener(this, view));
        builder.setCancelable(true);
        builder.show();
    }

    /**
     * Keeps the name in currentUsername before the request, because the error branches of the
     * three-argument onResult show it again. The result arrives asynchronously through that
     * onResult.
     */
    protected void updateUsername(String name) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        EventLogger.logEvent(activity, "xiangping", "account_setting_username");
        currentUsername = name;
        accountManager.refreshPlatform(activity, name);
    }

    /**
     * With force set, any host activity that is not already finishing is finished. Without force,
     * only a BaseActivity that reports itself resumed is finished, so a paused or non-BaseActivity
     * host stays open.
     */
    protected void finishIfLoggedOut(boolean force) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (force) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        } else if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity)activity;
            if (baseActivity.isResumed2() && !baseActivity.isFinishing()) {
                baseActivity.finish();
            }
        }
    }
    
    @Override
    public void onResult(boolean anySuccess, int errorCode) {
        if (!isActive()) {
            return;
        }
        refreshAccountViews();
        if (!accountManager.isLoggedIn()) {
            finishIfLoggedOut(false);
        } else {
            Activity activity = getActivity();
            if (activity == null || !isResumed()) {
                return;
            }
            if (!anySuccess) {
                // Shows the error message.
                DensityUtils.showToast(activity, errorCode);
            }
        }
    }

    @Override
    public void onResult(boolean success, int errorCode, String message) {
        if (!isActive()) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        if (success) {
            String name = accountManager.getUserName();
            String template = getString(R.string.ss_modify_success);
            showToast(String.format(template, name));
            nicknameView.setText(name);
        } else {
            switch (errorCode) {
            case 106:
                showModifyUsernameDialog(true, currentUsername);
                break;
            case 107:
                showModifyUsernameDialog(true, currentUsername);
                String template = getString(R.string.ss_username_invalid);
                showToast(String.format(template, currentUsername));
                break;
            default:
                if (StringUtils.isEmpty(message)) {
                    message = getString(R.string.ss_modify_retry);
                }
                showToast(message);
            }
        }
    }

    /**
     * With showResult true the dialog explains a failed rename of existingName. With false it
     * shows the plain rename prompt.
     */
    protected void showModifyUsernameDialog(boolean showResult, String existingName) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (showResult) {
            builder.setTitle(R.string.ss_modify_failed);
            String template = getString(R.string.ss_username_exists);
            builder.setMessage(String.format(template, existingName));
        } else {
            builder.setTitle(R.string.ss_modify_username);
            builder.setMessage(R.string.ss_modify_tip);
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.ss_modify_username, null);
        builder.setView(view);
        final EditText input = (EditText)view.findViewById(R.id.input);
        // Limits input to 20 characters and applies CjkAlphanumInputFilter.
        input.setFilters(nameFilters);
        builder.setPositiveButton(R.string.ss_modify_confirm, new UsernameConfirmListener(this, input));
        builder.setNegativeButton(R.string.cancel, null);
        AlertDialog dialog = builder.create();
        // The positive button exists only once the dialog is shown, so it is looked up after
        // show(), and the watcher is skipped if it is still null.
        dialog.show();
        Button confirmButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if(null != confirmButton){
            input.addTextChangedListener(new ConfirmButtonWatcher(confirmButton));
        }
        // Clearing the text after the watcher is attached makes the watcher run once on the empty
        // input.
        input.setText("");
    }

    /**
     * An empty platform name returns early, and then no row is updated and its busy flag stays
     * set.
     */
    void onUnbindResult(boolean success, String platformName, int errorCode) {
        if (!isActive()) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        if (StringUtils.isEmpty(platformName)) {
            return;
        }
        int hintStringId = 0;
        if (!success) {
            // Maps UnbindThread error codes to messages: 12 means no connection, 14 a timeout and
            // 15 a network error. Any other code uses the unknown-failure text.
            switch (errorCode) {
            case 12:
                hintStringId = R.string.ss_unbind_fail_no_connection;
                break;
            case 14:
                hintStringId = R.string.ss_unbind_fail_network_timeout;
                break;
            case 15:
                hintStringId = R.string.ss_unbind_fail_network_error;
                break;
            default:
                hintStringId = R.string.ss_unbind_fail_unknown;
            }
        }
        // Finds the row whose platform key matches the result. Rows with a bad tag or index are
        // skipped, and only the first match is updated.
        int count = accountContainer.getChildCount();
        for (int index = 0; index < count; index++) {
            View view = accountContainer.getChildAt(index);
            Object tag = view.getTag();
            if (tag == null || !(tag instanceof Integer)) {
                continue;
            }
            int tabIndex = (Integer)tag;
            if (tabIndex < 0 || tabIndex >= platforms.length) {
                continue;
            }
            PlatformInfo platform = platforms[tabIndex];
            if (!platform.key.equals(platformName)) {
                continue;
            }
            busyFlags[tabIndex] = false;
            View nameView = view.findViewById(R.id.ss_nickname);
            TextView hintView = (TextView)view.findViewById(R.id.ss_hint);
            // Success marks the platform unbound and shows the "bind" hint. Failure restores the
            // nickname that startLogout hid and toasts the mapped error.
            if (success) {
                platform.bound = false;
                nameView.setVisibility(View.INVISIBLE);
                hintView.setText(R.string.ss_hint_bind);
                hintView.setVisibility(View.VISIBLE);
            } else {
                nameView.setVisibility(View.VISIBLE);
                hintView.setVisibility(View.GONE);
                String hint = getString(hintStringId);
                showToast(hint);
            }
            break;
        }
    }
    
    /**
     * Registers here and unregisters in onDestroyView, so results arrive only while the view
     * exists. accountManager is already set, because onCreateView runs first.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        accountManager.addSyncListener((ResultListener)this);
        accountManager.addAuthListener((MessageResultListener)this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Loads all account state and builds the rows before returning the view. Everything else
        // in the fragment relies on the fields set here.
        rootView = inflater.inflate(R.layout.ss_account_fragment, null);
        accountManager = SpipeData.getInstance();
        platforms = accountManager.getPlatforms();
        rootView.findViewById(R.id.username).setOnClickListener(new UsernameClickListener(this));
        rootView.findViewById(R.id.logout).setOnClickListener(new LogoutClickListener(this));
        nicknameView = (TextView)rootView.findViewById(R.id.ss_nickname);
        nicknameView.setText(accountManager.getUserName());
        accountContainer = (LinearLayout)rootView.findViewById(R.id.ss_accounts_container);
        busyFlags = new boolean[platforms.length];
        for (int i = 0; i < busyFlags.length; i++) {
            busyFlags[i] = false;
        }
        populateAccounts(inflater);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (accountManager != null) {
            accountManager.removeSyncListener(this);
            accountManager.removeAuthListener(this);
        }
    }
    
    @Override
    public void onResume() {
        // Leaves at once if the user was logged out while away, for example by another screen.
        super.onResume();
        if (!accountManager.isLoggedIn()) {
            finishIfLoggedOut(true);
        }
    }

    @Override
    public void refreshState() {
        // nothing
    }

    /**
     * Confirming runs signOut through SignOutClickListener, and cancelling does nothing.
     */
    protected void showLogoutConfirm() {
        Activity activity = getActivity();
        if(activity == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.ss_logout_long_tip);
        builder.setTitle(R.string.ss_logout_confirm);
        builder.setPositiveButton(R.string.ss_logout_confirm1,
                new SignOutClickListener(this));
        builder.setNegativeButton(R.string.cancel, null);
        builder.create().show();
    }

    /**
     * Called after the unbind confirmation with the tapped row. It acts only on a bound platform,
     * marking it busy, showing the logout hint and starting UnbindThread.
     */
    void startLogout(View view) {
        if (view == null) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Object tag = view.getTag();
        if (tag == null || !(tag instanceof Integer)) {
            return;
        }
        int index = (Integer)tag;
        if (index < 0 || index >= platforms.length) {
            return;
        }
        PlatformInfo platform = platforms[index];
        if (platform.bound) {
            busyFlags[index] = true;
            // Starts the logout task.
            TextView hintView = (TextView)view.findViewById(R.id.ss_hint);
            view.findViewById(R.id.ss_nickname).setVisibility(View.INVISIBLE);
            hintView.setText(R.string.ss_hint_logout);
            hintView.setVisibility(View.VISIBLE);
            // The thread reports through handler, so the result comes back in handleMessage and
            // then onUnbindResult.
            UnbindThread task = new UnbindThread(activity, handler, platform.key);
            task.start();
        }
    }

    void showToast(String message) {
        Activity activity = getActivity();
        if (activity != null) {
            DensityUtils.showToast(activity, message);
        }
    }

    /**
     * Checks the network first, so an offline device only sees a toast and
     * accountManager.refreshUser is not called. The outcome arrives later in the two-argument
     * onResult.
     */
    protected void signOut() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            DensityUtils.showToast(activity, R.string.ss_error_no_connections);
        } else {
            EventLogger.logEvent(getActivity(), "xiangping", "account_setting_signout");
            accountManager.refreshUser();
        }
    }

    /**
     * Rebinds each row from the current PlatformInfo. A non-Integer tag skips that row, but an
     * out-of-range index stops the loop for all later rows.
     */
    protected void refreshAccountViews() {
        int childCount = accountContainer.getChildCount();
        if (childCount <= 0) {
            return;
        }
        for (int i = 0; i < childCount; i++) {
            View view = accountContainer.getChildAt(i);
            Object tag = view.getTag();
            if (tag == null || !(tag instanceof Integer)) {
                continue;
            }
            int tabIndex = (Integer)tag;
            if (tabIndex < 0 || tabIndex >= platforms.length) {
                break;
            }
            PlatformInfo platform = platforms[tabIndex];
            bindAccountItem(view, platform);
        }
    }

}
