/*
 * Thin subclass of DiggBuryController that hands its context, app context and the digg and bury
 * text views straight to the parent, adding nothing.
 */
package com.ss.android.gallery.base.data;

import android.content.Context;
import android.widget.TextView;

import com.ss.android.newmedia.AppContext;
import com.ss.android.sdk.app.DiggBuryController;

public class GalleryTextBinder extends DiggBuryController{
     public GalleryTextBinder(Context context, AppContext appContext, TextView diggView, TextView buryView) {
          super(context, appContext, diggView, buryView);
     }
}
