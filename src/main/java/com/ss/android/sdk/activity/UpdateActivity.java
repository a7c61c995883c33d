/*
 * Shows an available update and carries it from download to install, with all update state held by
 * the UpdateChecker singleton. onCreate leaves at once when there is no update, and otherwise
 * opens either the progress view, when a download is already running, or the update/install
 * buttons. startUpdate hands a finished APK to the installer or starts the download and watches
 * it. handleMessage takes the progress and end messages: the end message clears the watcher, then
 * retries startUpdate or falls back to the buttons. Back always goes through backBtn, whose
 * listener is swapped by watchDownload and showButtons, so the current mode decides what Back
 * does.
 */
package com.ss.android.sdk.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ss.android.common.activity.BaseActivity;
import com.ss.android.common.update.UpdateChecker;
import com.ss.android.common.util.DownloadHandler;
import com.ss.android.common.util.MessageCallback;
import com.ss.android.newmedia.R;

import java.io.File;

/**
 * Update screen (layout update_activity): the new version and its notes, the APK download with
 * its progress, and the hand-off to the system installer. Finishes at once without an update
 * found by UpdateChecker.
 */
public class UpdateActivity extends BaseActivity implements MessageCallback {
    /**
     * Shared singleton; every check for an update, a download or an APK on this screen asks it.
     */
    UpdateChecker updateManager;
    /** Polls the download's progress; null while no download is watched. */
    UpdateProgressThread cancelTask;
    final Handler handler = new DownloadHandler(this);

    private View progressContainer;
    private ProgressBar progressBar;
    private TextView progressText;
    private View updateBtn;
    private View installBtn;
    private View stopBtn;
    private View backBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateManager = UpdateChecker.getInstance();
        // Returns before setContentView, so in this case none of the view fields are bound.
        if (!updateManager.hasUpdate()) {
            finish();
            return;
        }
        setContentView(R.layout.update_activity);
        String versionName = updateManager.getUpdateVersionName();
        ((TextView) findViewById(R.id.update_title)).setText(
                String.format(getString(R.string.found_update), versionName));
        ((TextView) findViewById(R.id.whatsnew)).setText(UpdateChecker.formatUpdateInfo(versionName));
        progressContainer = findViewById(R.id.progress_container);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        progressText = (TextView) findViewById(R.id.progress_text);
        updateBtn = findViewById(R.id.update_btn);
        installBtn = findViewById(R.id.install_btn);
        stopBtn = findViewById(R.id.stop_btn);
        backBtn = findViewById(R.id.back_btn);
        updateBtn.setOnClickListener(new UpdateStartListener(this));
        installBtn.setOnClickListener(new UpdateCheckListener(this));
        stopBtn.setOnClickListener(new UpdateCancelListener(this));
        // A download that UpdateChecker already reports as running reopens its progress view
        // instead of offering the buttons again.
        if (updateManager.isDownloading()) {
            watchDownload();
        } else {
            showButtons();
        }
    }

    /**
     * Hands a downloaded APK to the installer, or else starts the download and shows its progress.
     */
    void startUpdate() {
        updateManager.prepareInstall();
        File apk = updateManager.getDownloadedApk();
        // With an APK on disk the installer takes over and this screen closes; without one the
        // download starts here.
        if (apk != null) {
            updateManager.beginInstall();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The package-archive MIME type is what lets the system package installer accept this
            // VIEW intent.
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
            startActivity(intent);
            finish();
            return;
        }
        updateManager.startDownload();
        watchDownload();
    }

    /**
     * While the download runs, Back pauses it and leaves; the stop button cancels it.
     */
    private void watchDownload() {
        progressContainer.setVisibility(View.VISIBLE);
        updateBtn.setVisibility(View.GONE);
        installBtn.setVisibility(View.GONE);
        stopBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(new UpdateDismissListener(this));
        // onCreate and startUpdate can both reach here, so the guard keeps a single poller;
        // handleMessage case 2 and onDestroy reset it to null.
        if (cancelTask == null) {
            cancelTask = new UpdateProgressThread(this);
            cancelTask.start();
        }
    }

    private void showButtons() {
        // The update and install buttons are exclusive, chosen by whether the APK is already
        // downloaded.
        boolean downloaded = updateManager.getDownloadedApk() != null;
        progressContainer.setVisibility(View.GONE);
        updateBtn.setVisibility(downloaded ? View.GONE : View.VISIBLE);
        installBtn.setVisibility(downloaded ? View.VISIBLE : View.GONE);
        stopBtn.setVisibility(View.GONE);
        // Replaces the listener that watchDownload put on Back, since no download is running now.
        backBtn.setOnClickListener(new UpdateCloseListener(this));
    }

    /**
     * 1: progress, arg1 bytes of arg2; 2: the download ended, so install it, or tell of a failure.
     */
    @Override
    public void handleMessage(Message msg) {
        // Messages can still arrive while the screen is closing; they are dropped instead of
        // touching its views.
        if (isFinishing()) {
            return;
        }
        switch (msg.what) {
        case 1:
            // A total of zero or less means the size is unknown, so the bar turns indeterminate.
            if (msg.arg2 > 0) {
                progressBar.setIndeterminate(false);
                progressBar.setMax(msg.arg2);
                progressBar.setProgress(msg.arg1);
                // The 100L keeps the product in long range: 30,000,000 bytes × 100 overflows an
                // int, while in long 3,000,000,000 / 40,000,000 gives 75%.
                progressText.setText((int) (msg.arg1 * 100L / msg.arg2) + "%");
            } else {
                progressBar.setIndeterminate(true);
            }
            break;
        case 2:
            // The poller has ended; clearing it lets a later watchDownload start a new one.
            cancelTask = null;
            if (updateManager.getDownloadedApk() != null) {
                // startUpdate now finds the APK and launches the installer.
                startUpdate();
            } else {
                Toast.makeText(this, R.string.downloading_failed, Toast.LENGTH_SHORT).show();
                showButtons();
            }
            break;
        }
    }

    @Override
    public void onBackPressed() {
        // Lets the listener currently on backBtn decide what Back does in this mode.
        backBtn.performClick();
    }

    @Override
    protected void onDestroy() {
        // Stops the poller so it does not outlive the screen.
        if (cancelTask != null) {
            cancelTask.stopRunning();
            cancelTask = null;
        }
        super.onDestroy();
    }
}
