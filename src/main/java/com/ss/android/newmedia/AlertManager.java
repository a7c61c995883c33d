/*
 * Queues server-supplied alerts sorted by show time, preloads their images and shows them one at a
 * time as dialogs over the current activity once enough usage time has passed. Alert lists and
 * feedback results arrive through handleMessage. showAlerts replaces the queue, and scheduleAlert
 * posts checkRunnable, whose checkAlert fires the head alert or reschedules. Activity resume and
 * pause start and stop this cycle, and resume also runs throttled market and feedback checks.
 */
package com.ss.android.newmedia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Message;
import android.view.LayoutInflater;

import com.ss.android.common.activity.BaseActivity;
import com.ss.android.gallery.base.R;
import com.ss.android.common.loader.AsyncLoader;
import com.ss.android.common.loader.LoaderCallback;
import com.ss.android.common.util.CancelFlag;
import com.ss.android.common.util.DownloadHandler;
import com.ss.android.common.util.Logger;
import com.ss.android.common.util.MessageCallback;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.common.util.StringUtils;
import com.ss.android.newmedia.app.AlertDialogFactory;
import com.ss.android.newmedia.data.AlertItem;
import com.ss.android.newmedia.feedback.FeedbackActivity;
import com.ss.android.newmedia.feedback.FeedbackItem;
import com.ss.android.newmedia.feedback.FeedbackMessage;
import com.ss.android.newmedia.notify.MarketCheckTask;
import com.ss.android.sdk.activity.SplashActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AlertManager implements MessageCallback{


	private final LoaderCallback alertImageCallback = new AlertImageCallback(this);

	/** 上次检查反馈的时间 */
	private long lastFeedbackTime = 0;
	/**
	 * Wall-clock milliseconds of the last market check; zero, which reset also sets, lets the next
	 * resume check at once.
	 */
	private long lastMarketCheckTime = 0;

	/** 当前通知队列 */
	final List alerts = new ArrayList(8);

	final AppContext appContext;

	final Context context;

	/**
	 * Built on the main looper with this manager as its message callback; checkRunnable is posted
	 * and removed through it.
	 */
	final DownloadHandler handler;
	final String appId;
	/**
	 * Shared by alert image downloads and the dialog factory.
	 */
	final CancelFlag cancelFlag;

	/** 加载提示图片 */
	private final AsyncLoader imageLoader;

	final BitmapCache imageCache;

	private final AlertDialogFactory alertDialogFactory;

	private final LayoutInflater inflater;

	/** 提示对话框引用 */
	private WeakReference dialogRef;

	public AlertManager(Context context, AppContext appContext)
	{
		this.context = context.getApplicationContext();
		this.appContext = appContext;
		this.handler = new DownloadHandler(this.context.getMainLooper(), this);
		appId = appContext.getAppInfo().getAppKey();
		imageLoader = new AsyncLoader(alertImageCallback);
		imageCache = new BitmapCache(this.context);
		cancelFlag = new CancelFlag();
		inflater = LayoutInflater.from(this.context);
		Resources resources = this.context.getResources();
		int w = resources.getDimensionPixelSize(R.dimen.alert_image_width);
		int h = resources.getDimensionPixelSize(R.dimen.alert_image_height);
		alertDialogFactory = new AlertDialogFactory(context, cancelFlag, 4, 8, 1, imageCache, w, h);
	}

	private final Runnable checkRunnable = new Runnable()
	{
		@Override
		public void run() {
			checkAlert();
		}
	};

	/**
	 * Posts checkRunnable after wait milliseconds and replaces any pending post. A non-positive
	 * wait becomes 5000. While usageTime is below the head alert's show time, the delay becomes
	 * (showTime - lastUsageTime) seconds if that is longer. For example, lastUsageTime 110 and
	 * showTime 130 give 20000 ms, which replaces 5000. An empty queue posts nothing.
	 */
	private void scheduleAlert(long wait)
	{
		if (alerts.isEmpty())
			return;

		int stime = ((AlertItem)alerts.get(0)).getShowTime();
		if (stime < 0)
			stime = 0;

		if (wait <= 0L)
			wait = 5000L;
		if (appContext.usageTime < stime) {
			long cur_delay = (stime - appContext.lastUsageTime) * 1000L;
			if (cur_delay >= wait)
				wait = cur_delay;
		}

		handler.removeCallbacks(checkRunnable);
		handler.postDelayed(checkRunnable, wait);
		Logger.verbose("AlertManager", "schedule alert " + alerts.size() + " with delay " + wait);
	}

	private final Comparator alertComparator = new AlertComparator(this);

	/**
	 * 保存有效的提示，预加载图片，并安排弹出提示
	 * */
	private void showAlerts(boolean succ, List alert_list)
	{
		// A failure or an empty list returns here and leaves the current queue untouched.
		if (!succ || alert_list == null || alert_list.size() <= 0){
			return;
		}

		List alerts = new ArrayList();
		int cnt = 0;

		for (AlertItem item: (List<AlertItem>) alert_list)
		{
			if (item != null && item.isValid())
			{
				alerts.add(item);
				cnt ++;

				// cnt rises after each add, so up to 21 valid items are kept: the 21st add makes
				// cnt 21 and ends the loop.
				if (cnt > 20)
					break;
			}
		}

		Logger.debug("AlertManager", "alert count " + alerts.size());

		if (alerts.size() > 0){
			// The old queue and any pending check are dropped only when at least one valid item
			// arrived. Sorting first puts the earliest show time at index 0, where scheduleAlert
			// and checkAlert look.
			Collections.sort(alerts, alertComparator);
			AlertManager.this.alerts.clear();
			handler.removeCallbacks(checkRunnable);
			AlertManager.this.alerts.addAll(alerts);
			for (AlertItem item: (List<AlertItem>) AlertManager.this.alerts){
				// checkAlert holds back an alert that has an image URL until this load flags the
				// image as loaded.
				imageLoader.load(item.getImageUrl(), item, null, null);
			}

			Activity activity = appContext.currentActivityRef != null ? appContext.currentActivityRef.get() : null;
			// With no current activity nothing is scheduled here, and the next onActivityResume
			// schedules it instead.
			if (activity != null){
				scheduleAlert(0L);
			}
		}
	}

	/**
	 * Runs from checkRunnable. It acts only while a current activity exists and, if that activity
	 * is a BaseActivity, while it is active.
	 */
	final void checkAlert(){

		Logger.debug("AlertManager", "check alert " + alerts.size());

		if (alerts.isEmpty())
			return;

		Activity activity = appContext.currentActivityRef != null ? appContext.currentActivityRef.get() : null;
		if (activity == null || (activity instanceof BaseActivity && !((BaseActivity)activity).isActive())){
			return;
		}

		AlertItem item = (AlertItem)alerts.get(0);
		int stime = item.getShowTime();
		// Seconds since usageTimestamp are clamped to 1..3600 and added to usageTime. For example,
		// usageTime 100 with 90 s elapsed gives now 190, so an alert with show time 150 fires.
		long elapse = (System.currentTimeMillis() - appContext.usageTimestamp) / 1000L;
		if (elapse <= 0)
			elapse = 1;
		else if (elapse > 3600){
			elapse = 3600;
		}

		long now = appContext.usageTime + elapse;

		Logger.verbose("AlertManager", "check past time " + appContext.usageTime + " " + elapse + " " + stime);

		// When the head alert has an image that is not loaded yet, the load is retried and the
		// check is rescheduled instead.
		if (StringUtils.isEmpty(item.getImageUrl()) || item.isImageLoaded())
		{
			if (now >= stime)
			{
				// The alert is removed before its dialog is built. An alert whose createDialog
				// returns null is therefore dropped, and no further check is posted from here.
				alerts.remove(0);

				Logger.verbose("AlertManager", "fire alert " + item.getId());

				Dialog dialog = item.createDialog(activity, alertDialogFactory, inflater);
				if (dialog != null){
					setCurrentDialog(dialog);
					scheduleAlert(20000L);
				}
			}
			else
			{
				scheduleAlert(0L);
			}
		}
		else
		{
			imageLoader.load(item.getImageUrl(), item, null, null);
			scheduleAlert(0L);
		}
	}

	public void onActivityResume(Activity activity)
	{
		// Splash screens are skipped entirely, so they neither schedule alerts nor resume the
		// loader and factory.
		if (activity instanceof SplashActivity){
			return;
		}

		long curtime = System.currentTimeMillis();

		scheduleAlert(0L);

		if (curtime - lastMarketCheckTime > 15L * 60L * 1000L){
			if (NetworkUtils.isNetworkAvailable(context))
			{
				boolean hasMarket = false;
				try {
					Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ss.android.example"));
					PackageManager pm = context.getPackageManager();
					List appList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
					if (appList != null && ! appList.isEmpty()){
						hasMarket = true;
					}
				} catch (Exception e) {
				}
				lastMarketCheckTime = curtime;
				MarketCheckTask checkTask = new MarketCheckTask(context, handler, hasMarket);
				checkTask.start();
			}
		}

		// The feedback check runs at most every 30 minutes, whether or not the network is up, and
		// the handler is passed for the reply.
		if (curtime - lastFeedbackTime > 30L * 60L * 1000L) {
			lastFeedbackTime = curtime;
			FeedbackActivity.checkNewFeedback(context, appId, handler);
		}

		if (imageLoader != null) {
			imageLoader.resume();
		}

		if (alertDialogFactory != null) {
			alertDialogFactory.resume();
		}
	}

	public void setCurrentDialog(Dialog dialog){
		if (dialog != null){
			// A weak reference lets the dialog be collected once its activity is gone, and
			// isDialogShowing treats a cleared reference as not showing.
			dialogRef = new WeakReference(dialog);
		}else{
			dialogRef = null;
		}
	}

	void showFeedbackNotice(Context context){
		AlertDialog.Builder builder = appContext.createDialogBuilder(context);
		FeedbackDialogListener listener = new FeedbackDialogListener(this, context);
		builder.setTitle(R.string.info_has_new_feedback)
			.setPositiveButton(R.string.label_view, listener)
			.setNegativeButton(R.string.label_cancel, null);
		AlertDialog dialog = builder.show();
		setCurrentDialog(dialog);
	}

	@Override
	public void handleMessage(Message msg)
	{
		// All messages are ignored until the AppContext singleton exists.
		if (AppContext.getInstance() == null || msg == null){
			return;
		}

		if (msg.what == 10004)
		{
			showAlerts(false, null);
		}
		else if (msg.what == 10003)	{ // get alerts
			try {
				// Any exception while queuing, such as a ClassCastException from a non-list obj,
				// is swallowed.
				showAlerts(true, (List)msg.obj);
			} catch (Exception e) {
			}
		}
		else if (msg.what == 10){
			Object object = msg.obj;
			if (object instanceof FeedbackMessage){
				FeedbackMessage message = (FeedbackMessage)object;
				if (message.items != null && message.items.size() > 0){
					List list = message.items;
					boolean hasUnRead = false;
					for (FeedbackItem item: (List<FeedbackItem>) list){
						// A single item with status 1 is enough to raise the notice.
						if (item.status == 1){
							hasUnRead = true;
							break;
						}
					}

					if (hasUnRead){
						showFeedbackIfNeeded();
					}
				}
			}
		}
	}

	public boolean isDialogShowing(){
		Dialog dialog = dialogRef != null ? (Dialog)dialogRef.get() : null;
		return dialog != null && dialog.isShowing();
	}

	/**
	 * Clears the queue and both check timestamps, so the next resume runs both checks. A check
	 * that is already posted still runs but finds the queue empty.
	 */
	public void reset(){
		lastMarketCheckTime = 0L;
		lastFeedbackTime = 0L;
		alerts.clear();
	}

	/**
	 * Does nothing while FeedbackActivity is current. Otherwise the new-feedback flag is set, and
	 * the notice dialog appears only over an active BaseActivity; with no activity, only the flag
	 * is set.
	 */
	public void showFeedbackIfNeeded(){

		Activity activity = appContext.currentActivityRef != null ? appContext.currentActivityRef.get() : null;
		boolean isFeedbackActivity = activity instanceof FeedbackActivity;
		if (!isFeedbackActivity){
			if (activity instanceof BaseActivity && ((BaseActivity)activity).isActive()){
				showFeedbackNotice(activity);
			}
			appContext.setHasNewFeedback(true);
		}
	}

	public void onActivityPause(Activity activity) {
		// Cancelling here and reposting in onActivityResume keeps alerts from firing while no
		// activity is in front.
		handler.removeCallbacks(checkRunnable);

		if (imageLoader != null) {
			imageLoader.pause();
		}

		if (alertDialogFactory != null) {
			alertDialogFactory.pause();
		}
	}
}
