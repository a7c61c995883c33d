/*
 * Shows a news alert over whichever activity is currently on top, with a view button and a close
 * button whose listeners report to analytics. showNewsAlert looks up the top activity, skips the
 * alert if a dialog is already showing, builds the dialog, registers it with the alert manager,
 * shows it and logs the show. logEvent is shared with both listeners, so the show, view and close
 * events all go under one category.
 */
package com.ss.android.newmedia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import com.ss.android.common.analytics.EventLogger;

public class NewsAlertHelper
{
  /**
   * Listeners receive the application context, while the builder is given the activity itself.
   */
  private static Dialog createAlertDialog(Activity activity, String title, String message, Intent intent) {
    Context context = activity.getApplicationContext();
    AlertDialog.Builder builder = AppContext.getInstance().createDialogBuilder(activity);
    builder.setCancelable(true);
    builder.setTitle(title);
    builder.setMessage(message);
    builder.setPositiveButton(R.string.notify_window_show, new ViewAlertClickListener(context, intent));
    builder.setNegativeButton(R.string.notify_window_cancel, new CloseAlertClickListener(context));
    return builder.create();
  }
  
  /**
   * Returns true only when a dialog was actually shown; no top activity, a dialog already showing,
   * or any exception all give false.
   */
  public static boolean showNewsAlert(String title, String message, String time, Intent intent) {
    try {
      AppContext appContext = AppContext.getInstance();
      Activity activity = appContext.getTopActivity();
      if (activity != null) {
        AlertManager alertManager = appContext.getAlertManager();
        // only one alert dialog is shown at a time
        if (!alertManager.isDialogShowing()) {
          Dialog dialog = createAlertDialog(activity, title, message, intent);
          alertManager.setCurrentDialog(dialog);
          dialog.show();
          logEvent(activity.getApplicationContext(), "news_alert_show");
          return true;
        } 
      } 
    } catch (Exception exception) {
      // The exception is printed and swallowed so the caller sees only the false result.
      exception.printStackTrace();
    } 
    return false;
  }
  
  static void logEvent(Context context, String label) {
    EventLogger.onEvent(context, "apn", label);
  }
}
