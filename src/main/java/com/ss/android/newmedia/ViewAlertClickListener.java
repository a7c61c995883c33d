/*
 * Handles the alert's positive button by launching the supplied intent and logging a view event.
 */
package com.ss.android.newmedia;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class ViewAlertClickListener
  implements DialogInterface.OnClickListener
{
  final Context context;
  final Intent intent;
  
  ViewAlertClickListener(Context context, Intent intent) {
    this.context = context;
    this.intent = intent;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Dismissed before the launch, so the dialog closes even if starting the activity throws.
    dialog.dismiss();
    try {
      this.context.startActivity(this.intent);
      // Only reached when startActivity did not throw, so failed launches are not counted as
      // views.
      NewsAlertHelper.logEvent(this.context, "news_alert_view");
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
  }
}
