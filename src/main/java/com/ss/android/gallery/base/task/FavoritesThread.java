/*
 * Syncs a tag's favorites from the server into the local picture database on a background thread,
 * paging forward by repin time. It starts after the sync time stored for the tag and asks for up
 * to 200 items per page in ascending order. It stores each page along with the newest repin time,
 * and repeats until a page is empty, fails or stops advancing. When done it posts 10001 with the
 * number of inserted rows, or 10002 with an error code, unless cancel was called first. A null or
 * empty tag posts 11 instead.
 */
package com.ss.android.gallery.base.task;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.ss.android.common.util.Logger;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.gallery.base.GalleryApp;
import com.ss.android.gallery.base.data.GalleryImage;
import com.ss.android.gallery.base.db.PictureDBManager;
import com.ss.android.newmedia.AppUtil;
import com.ss.android.newmedia.data.TagInfo;
import com.ss.android.sdk.ItemTypeProvider;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class FavoritesThread extends Thread{
     /**
      * Set by cancel from another thread and checked before each page and before reporting, so a
      * request already running finishes but nothing is posted.
      */
     volatile boolean stopped = false;
     Handler handler;
     String tag;
     Context context;
     GalleryApp settings;
     public FavoritesThread(Context context, Handler handler, String tag) {
          this.context = context.getApplicationContext();
          this.handler = handler;
          this.tag = tag;
          this.settings = GalleryApp.getInstance();
     }

     public void cancel() {
          this.stopped = true;
     }

     public void run() {
          if(this.tag != null && this.tag.length() != 0) {
               boolean success = false;
               int insertedTotal = 0;
               int errorCode;
               PictureDBManager db = PictureDBManager.getInstance(this.context);
               long minRepinTime = 0L;
               // Resumes from the stored syncFavorTime of the matching tag, or 0 if none matches.
               Iterator iterator = db.queryTagList(0).iterator();

               while(iterator.hasNext()) {
                    TagInfo tagInfo = (TagInfo)iterator.next();
                    if(this.tag.equals(tagInfo.tag)) {
                         minRepinTime = tagInfo.syncFavorTime;
                         break;
                    }
               }

               String baseUrl = "http://isub.api.example/2/data/get_favorites/" + "?item_type=" + ItemTypeProvider.IMAGE.getValue() + "&tag=" + Uri.encode(this.tag) + "&count=" + 200 + "&order=asc" + "&min_repin_time=";

               try {
                    while(!this.stopped) {
                         // Each request asks for items after minRepinTime. E.g. a stored time of
                         // 100 sends min_repin_time=100; if that page's newest item has time 150,
                         // the next request sends 150.
                         String response = NetworkUtils.executeGet(-1, baseUrl + minRepinTime);
                         // An empty or missing response ends the loop with error 18, though any
                         // earlier stored page keeps success true.
                         if(response == null || response.length() == 0) {
                              break;
                         }

                         JSONObject json = new JSONObject(response);
                         if(!"success".equals(json.getString("message"))) {
                              Logger.w("FavoritesThread", "get_favorites error: " + json);
                              break;
                         }

                         JSONArray data = json.getJSONArray("data");
                         int length = data.length();
                         ArrayList items = new ArrayList();
                         long maxRepinTime = 0L;

                         for(int index = 0; index < length; ++index) {
                              JSONObject itemJson = data.getJSONObject(index);
                              long groupId = itemJson.getLong("group_id");
                              // Items without a positive group id are skipped and do not count
                              // toward the page's newest time.
                              if(groupId > 0L) {
                                   GalleryImage image = new GalleryImage(groupId);
                                   image.fillFromJson(itemJson);
                                   image.timestamp = itemJson.optLong("user_repin_time");
                                   items.add(image);
                                   if(image.timestamp > maxRepinTime) {
                                        maxRepinTime = image.timestamp;
                                   }
                              }
                         }

                         // An empty page means nothing newer remains, which counts as success even
                         // when nothing was inserted.
                         if(items.isEmpty()) {
                              success = true;
                              break;
                         }

                         // Stops when a page brings nothing newer, so a server repeating the same
                         // page cannot keep the loop running.
                         if(maxRepinTime <= minRepinTime) {
                              Logger.d("FavoritesThread", "repin_time <= min_repin_time: " + maxRepinTime + " " + minRepinTime);
                              break;
                         }

                         minRepinTime = maxRepinTime;
                         // The sync time is saved before inserting, so the next run resumes after
                         // this page whatever insertList returns.
                         db.updateSyncFavorTime(this.tag, maxRepinTime);
                         int inserted;
                         inserted = db.insertList(items);
                         // Clamping keeps a negative insert result from lowering the running
                         // total.
                         if(inserted < 0) {
                              inserted = 0;
                         }

                         success = true;
                         insertedTotal += inserted;
                    }

                    // Reached after any break; this code only reaches the handler when no page
                    // succeeded.
                    errorCode = 18;
               } catch (Exception e) {
                    // An exception partway through still reports success if an earlier page was
                    // stored.
                    errorCode = AppUtil.getErrorCode(this.context, e);
               }

               // Any inserted row refreshes the app's timestamp with the current time.
               if(insertedTotal > 0) {
                    this.settings.setTimestamp(System.currentTimeMillis());
                    success = true;
               }

               if(!this.stopped) {
                    Message message;
                    if(success) {
                         message = this.handler.obtainMessage(10001);
                         message.arg1 = insertedTotal;
                         this.handler.sendMessage(message);
                    }

                    if(!success) {
                         message = this.handler.obtainMessage(10002);
                         message.arg1 = errorCode;
                         this.handler.sendMessage(message);
                         return;
                    }
               }

            } else {
                 // A null or empty tag skips the sync and posts what 11 with arg1 18.
                 Message message = this.handler.obtainMessage(11);
                 message.arg1 = 18;
                 this.handler.sendMessage(message);
            }
     }
}
