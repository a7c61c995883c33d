/*
 * Handles the alert's negative button by logging a close event through the shared helper, then
 * dismissing the dialog.
 */
package com.ss.android.newmedia;

import android.content.Context;
import android.content.DialogInterface;

final class CloseAlertClickListener
  implements DialogInterface.OnClickListener
{
  /**
   * Application context supplied by the dialog builder, used only for logging.
   */
  final Context context;
  
  CloseAlertClickListener(Context context) {
    this.context = context;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    NewsAlertHelper.logEvent(this.context, "news_alert_close");
    dialog.dismiss();
  }
}
