/*
 * Loads one gallery list described by a GalleryQuery on a background thread. It reads either the
 * local picture database or one of three server lists, then posts the same query object to the
 * handler as what 10 on success or 11 on failure. The recent list with caching answers from stored
 * rows when asked to or when at least 20 are stored, and list type 5 and cache-only queries read
 * only the database. Network results are parsed into GalleryImage items and saved to the database.
 * They are returned together with the has-more flag and optional tips.
 */
package com.ss.android.gallery.base.task;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.ss.android.common.util.Logger;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.gallery.base.ImageCache;
import com.ss.android.gallery.base.data.GalleryImage;
import com.ss.android.gallery.base.data.GalleryQuery;
import com.ss.android.gallery.base.db.PictureDBManager;
import com.ss.android.newmedia.AppUtil;
import com.ss.android.newmedia.data.TipsData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GalleryQueryThread extends Thread{
     /**
      * Base addresses for the recent, top and rank lists; query parameters are appended per
      * request.
      */
     static String recentUrl = "http://ib.api.example/2/image/recent/";
     static String topUrl = "http://ib.api.example/2/image/top/";
     static String rankUrl = "http://ib.api.example/2/image/rank/";
     private final Context context;
     private final Handler handler;
     private final GalleryQuery query;
     public GalleryQueryThread(Context context, Handler handler, GalleryQuery query) {
          this.context = context;
          this.handler = handler;
          this.query = query;
     }

     public void run() {
          int errorCode;
          try {
               int listType = this.query.listType;
               int hotType = this.query.hotType;
               Message message;
               // Cache check for the recent list: stored rows are used if the query is cache-only
               // or at least 20 exist. E.g. 12 stored rows with fromCache false fall through to
               // the later paths.
               if(this.query.useCache && listType == 1) {
                    ArrayList cachedItems = new ArrayList();
                    int cachedCount = PictureDBManager.getInstance(this.context).queryByPos(this.query.tag, listType, cachedItems);
                    if(this.query.fromCache || cachedItems.size() >= 20) {
                         // Only this path fills cachedCount, using the count returned by
                         // queryByPos; otherwise it stays -1.
                         this.query.cachedCount = cachedCount;
                         this.query.items = cachedItems;
                         Message cachedMessage = this.handler.obtainMessage(10);
                         cachedMessage.obj = this.query;
                         this.handler.sendMessage(cachedMessage);
                         return;
                    }
               }

               PictureDBManager db = PictureDBManager.getInstance(this.context);
               // List type 5 never uses the network; it passes 300 where other queries pass the
               // requested count, along with a fresh image cache.
               if(listType == 5) {
                    ImageCache imageCache = new ImageCache(this.context);
                    List items = db.queryListFiltered(this.query.tag, 300, listType, hotType, imageCache);
                    this.query.items = items;
                    message = this.handler.obtainMessage(10);
                    message.obj = this.query;
                    this.handler.sendMessage(message);
                    return;
               }

               if(this.query.fromCache) {
                    List items;
                    // Cache-only reads: the top list uses queryList with count and hot type, while
                    // the rank and recent lists use queryByRank with maxTime. Any other list type
                    // gives null items but still posts what 10.
                    if(listType == 2) {
                         items = db.queryList(this.query.tag, this.query.count, listType, hotType);
                    } else if(listType == 4 || listType == 1) {
                         items = db.queryByRank(this.query.tag, this.query.count, this.query.maxTime, listType);
                    } else {
                         items = null;
                    }

                    this.query.items = items;
                    message = this.handler.obtainMessage(10);
                    message.obj = this.query;
                    this.handler.sendMessage(message);
                    return;
               }

               StringBuilder url = new StringBuilder();
               // an invalid list or hot type skips the request and reports an error
               request: {
                    // Rank list: the server is sent gif_deny=1 and GIFs are dropped again during
                    // parsing; minTime and maxTime become rank bounds only when positive.
                    if(this.query.listType == 4) {
                         url.append(rankUrl)
                                  .append("?gif_deny=1");
                         if(this.query.minTime > 0L) {
                              url.append("&min_rank=").append(this.query.minTime);
                         }

                         if(this.query.maxTime > 0L) {
                              url.append("&max_rank=").append(this.query.maxTime);
                         }
                    } else if(this.query.listType == 2) {
                         url.append(topUrl).append("?tag=").append(Uri.encode(this.query.tag));
                         // Hot type picks the day window: 7 gives 1 day, 2 or 5 give 7 days, and 3
                         // or 6 give 30 days.
                         if(this.query.hotType == 7) {
                              url.append("&days=1");
                         } else if(this.query.hotType != 2 && this.query.hotType != 5) {
                              if(this.query.hotType != 3 && this.query.hotType != 6) {
                                   Logger.d("GalleryQueryThread", "invalid hot_type: " + this.query.hotType);
                                   break request;
                              } else {
                                   url.append("&days=30");
                              }
                         } else {
                              url.append("&days=7");
                         }
                    } else if(this.query.listType == 1) {
                         url.append(recentUrl).append("?tag=").append(Uri.encode(this.query.tag));
                         // Recent list: minTime and maxTime bound the behot time and are sent only
                         // when positive.
                         if(this.query.minTime > 0L) {
                              url.append("&min_behot_time=").append(this.query.minTime);
                         }

                         if(this.query.maxTime > 0L) {
                              url.append("&max_behot_time=").append(this.query.maxTime);
                         }
                    } else {
                         Logger.d("GalleryQueryThread", "invalid list_type: " + this.query.listType);
                         break request;
                    }

                    if(this.query.count > 0) {
                         url.append("&count=").append(this.query.count);
                    }

                    String response = NetworkUtils.executeGet(-1, url.toString());
                    // An empty response, or a message other than success, leaves the labeled block
                    // and ends with error 18.
                    if(response != null && response.length() != 0) {
                         JSONObject json = new JSONObject(response);
                         if("success".equals(json.getString("message"))) {
                              JSONArray data = json.getJSONArray("data");
                              // has_more is false when absent.
                              this.query.hasMore = json.optBoolean("has_more");
                              int length = data.length();
                              ArrayList items = new ArrayList();

                              for(int index = 0; index < length; ++index) {
                                   JSONObject itemJson = data.getJSONObject(index);
                                   long groupId = itemJson.getLong("group_id");
                                   if(groupId > 0L) {
                                        GalleryImage image = new GalleryImage(groupId);
                                        image.fillFromJson(itemJson);
                                        if(image.thumbnailUrl == null && image.middleUrl != null) {
                                             // Derives the thumbnail address by swapping the path
                                             // segment, e.g. .../bmiddle/a.jpg becomes
                                             // .../thumbnail/a.jpg.
                                             image.thumbnailUrl = image
                                                       .middleUrl
                                                       .replaceAll("bmiddle", "thumbnail");
                                        }

                                        // The rank list takes the server's rank field; the other
                                        // lists use the inherited behot time as rank.
                                        if(this.query.listType == 4) {
                                             image.rank = itemJson.optLong("rank");
                                        } else {
                                             image.rank = image.behotTime;
                                        }

                                        // GIFs are left out of the rank list even when the server
                                        // sends them.
                                        if(this.query.listType != 4 || !image.isGif) {
                                             items.add(image);
                                        }
                                   }
                              }

                              // Only a non-empty page is written; an empty page still posts
                              // success with an empty list.
                              if(items.size() > 0) {
                                   PictureDBManager saveDb = PictureDBManager.getInstance(this.context);
                                   if(this.query.listType == 2) {
                                        // For the top list, deleteHot runs for this tag and hot
                                        // type before the new page is saved.
                                        saveDb.deleteHot(this.query.tag, this.query.hotType);
                                   }

                                   saveDb.saveList(items, this.query.listType, this.query.hotType);
                              }

                              // Tips are optional: a missing or malformed tips object is ignored,
                              // and the list result is still posted.
                              try {
                                   JSONObject tipsJson = json
                                             .optJSONObject("tips");
                                   if(tipsJson != null) {
                                        TipsData tips = TipsData.fromJson(tipsJson);
                                        this.query.tips = tips;
                                   }
                              } catch (Exception ignored) {
                                   ;
                              }

                              Message resultMessage = this.handler.obtainMessage(10);
                              // items is set before the message is sent, so the handler sees the
                              // filled query.
                              this.query.items = items;
                              resultMessage.obj = this.query;
                              this.handler.sendMessage(resultMessage);
                              return;
                         }

                         Logger.w("GalleryQueryThread", "get gallery list error: " + json);
                    }
               }

               // 18 is the code used for an invalid type, an empty response or a non-success
               // message.
               errorCode = 18;
          } catch (Exception e) {
               // Any exception, including JSON and database errors, is mapped to an error code by
               // AppUtil.
               errorCode = AppUtil.getErrorCode(this.context, e);
               Logger.d("GalleryQueryThread", "get list exception: " + e);
          }

          // Failure posts what 11 with the same query; on these paths its items are left as they
          // were.
          Message errorMessage = this.handler.obtainMessage(11);
          this.query.errorCode = errorCode;
          errorMessage.obj = this.query;
          this.handler.sendMessage(errorMessage);
     }
}
