package com.ss.android.newmedia;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class ViewAlertClickListener
  implements DialogInterface.OnClickListener
{
  final Context context;
  final Intent intent;
  
  ViewAlertClickListener(Context paramContext, Intent paramIntent) {
    this.context = paramContext;
    this.intent = paramIntent;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt) {
    // Dismissed before launching, so the dialog closes even if startActivity throws.
    paramDialogInterface.dismiss();
    try {
      this.context.startActivity(this.intent);
      // Logged only when startActivity returns normally; a failed launch records no view event.
      NewsAlertHelper.logEvent(this.context, "news_alert_view");
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
  }
}
