/*
 * Runs the share actions for one gallery image. showShareMenu records the image and opens a share
 * dialog, whose listener then calls the package-level methods here; those methods read the
 * recorded item. shareToWeChat, shareForward and shareBySystem do nothing until an item has been
 * recorded. A WeChat API handle exists only when the app tag is non-empty, and without it both the
 * WeChat share and its menu entry are skipped. An ImageCache built from the same context supplies
 * cached image files for thumbnails and for the system share.
 */
package com.ss.android.gallery.base.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.ss.android.common.analytics.EventLogger;
import com.ss.android.common.menu.ActionMenu;
import com.ss.android.common.menu.ActionMenuItem;
import com.ss.android.common.util.BitmapUtils;
import com.ss.android.common.util.ClipboardUtils;
import com.ss.android.common.util.DensityUtils;
import com.ss.android.common.util.HashUtils;
import com.ss.android.common.util.StringUtils;
import com.ss.android.gallery.base.GalleryApp;
import com.ss.android.gallery.base.ImageCache;
import com.ss.android.gallery.base.R;
import com.ss.android.newmedia.AppUtil;
import com.ss.android.newmedia.app.ShareItems;
import com.ss.android.newmedia.app.ShareMenuDialog;
import com.ss.android.sdk.app.CommentSender;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.ByteArrayOutputStream;

public class ShareManager {
     /**
      * Stays null when no app tag is set; both shareToWeChat and showShareMenu check it before any
      * WeChat use.
      */
     private IWXAPI wxApi = null;
     private ImageCache imageCache;
     private GalleryApp settings;
     Context context;
     private CommentSender callback;
     /**
      * Receives choices from the dialog opened by showShareMenu and calls back into this manager.
      */
     ShareItems listener = new ShareMenuListener(this);
     /**
      * Item last passed to showShareMenu; each non-null call replaces it, and every share action
      * reads it.
      */
     private GalleryImage shareItem;
     public ShareManager(Context context, CommentSender callback) {
          this.context = context;
          this.callback = callback;
          this.settings = GalleryApp.getInstance();
          String appId = this.settings.getAppTag();
          if(!StringUtils.isEmpty(appId)) {
               this.wxApi = WXAPIFactory.createWXAPI(context, appId, true);
               this.wxApi.registerApp(appId);
          }

          this.imageCache = new ImageCache(context);
     }

     /**
      * Sends the recorded item to WeChat as a web-page link, copying scene into the request;
      * ShareMenuListener passes 0 or 1.
      */
     final void shareToWeChat(int scene) {
          if(this.wxApi != null) {
               GalleryImage item = this.shareItem;
               if(item != null) {
                    EventLogger.onEvent(this.context, "xiangping", "share_weixin");
                    String shareUrl = item.shareUrl;
                    if(shareUrl == null) {
                         shareUrl = "";
                    }

                    String description = item.description;
                    // A null description becomes a single space, whereas a null share URL becomes
                    // an empty string.
                    if(description == null) {
                         description = " ";
                    }

                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = shareUrl;
                    WXMediaMessage mediaMessage = new WXMediaMessage();
                    String imageUrl;
                    // For GIF items, getDisplayUrl returns the thumbnail only when the tag is
                    // "gif", and otherwise the middle address; other items always use the middle
                    // address.
                    if(item.isGif) {
                         imageUrl = item.getDisplayUrl();
                    } else {
                         imageUrl = item.middleUrl;
                    }

                    // The thumbnail comes from the image cache's file for the hashed address, and
                    // is only attached if decoding that file yields a bitmap.
                    String imageKey = HashUtils.hash(imageUrl);
                    if(imageKey != null) {
                         String cachePath = this.imageCache.getCachePath(imageKey);
                         try {
                              Bitmap bitmap = BitmapUtils.decodeScaled(cachePath, 220, 450);
                              if(bitmap != null) {
                                   ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                   // Re-encodes the scaled bitmap as JPEG at quality 85 to form
                                   // the thumbnail bytes, then recycles the bitmap.
                                   bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
                                   byte[] thumbData = stream.toByteArray();
                                   if(thumbData != null) {
                                        mediaMessage.thumbData = thumbData;
                                   }

                                   stream.close();
                                   bitmap.recycle();
                              }
                         } catch (Throwable ignored) {
                              ;
                         }
                    }
                    mediaMessage.mediaObject = webpage;
                    mediaMessage.description = description;
                    SendMessageToWX.Req request = new SendMessageToWX.Req();
                    request.transaction = String.valueOf(System.currentTimeMillis());
                    request.scene = scene;
                    request.message = mediaMessage;
                    this.wxApi.sendReq(request);
               }
          }
     }

     /**
      * Logs the forward event and hands the recorded item to the comment sender's favorite method.
      */
     final void shareForward() {
          GalleryImage item = this.shareItem;
          if(item != null) {
               EventLogger.onEvent(this.context, "xiangping", "share_forward");
               this.callback.favorite(item);
          }
     }

     final void shareBySystem() {
          GalleryImage item = this.shareItem;
          if(item != null) {
               EventLogger.onEvent(this.context, "xiangping", "system_share");
               String description;
               if(item.description == null) {
                    description = "";
               } else {
                    description = item.description;
               }

               String shareUrl;
               if(item.shareUrl == null) {
                    shareUrl = "";
               } else {
                    shareUrl = item.shareUrl;
               }

               // Fills the share template with the description, then the share URL, each null
               // replaced by an empty string. The text is then shared together with the large
               // image through the image cache.
               String text = String.format(this.context.getString(R.string.share), new Object[]{description, shareUrl});
               String title = this.context.getResources().getString(R.string.title_share);
               this.imageCache.shareWithImage(this.context, title, text, item.largeUrl);
          }
     }

     void copyToClipboard() {
          GalleryImage item = this.shareItem;
          String imageTip;
          // The image tip goes in only when both the large and middle addresses are non-empty;
          // otherwise an empty string fills that slot.
          if(!StringUtils.isEmpty(item.largeUrl) && !StringUtils.isEmpty(item.middleUrl)) {
               imageTip = this.context.getString(R.string.tip_click_image);
          } else {
               imageTip = "";
          }

          String clipTitle = this.context.getString(R.string.clip_title);
          // The pattern's arguments are the description, the image tip and the share URL, in that
          // order; a toast follows the copy.
          String clipText = String.format(this.context.getString(R.string.quickaction_copy_pattern), new Object[]{item.description, imageTip, item.shareUrl});
          ClipboardUtils.copyText(this.context, clipTitle, clipText);
          DensityUtils.showToast(this.context, R.string.toast_copy);
     }

     public void showShareMenu(View view, GalleryImage item) {
          // A null item is ignored, leaving any previously recorded item in place.
          if(item != null) {
               this.shareItem = item;
               EventLogger.onEvent(this.context, "xiangping", "share_button");
               ActionMenu menuBuilder = new ActionMenu(this.context);
               menuBuilder.addItem(new ActionMenuItem(1, this.context.getString(R.string.action_share_sns)
                    , null));
               // The WeChat entry appears only when a WeChat handle exists and WeChat is
               // installed; ids 1, 2 and 3 are the ids ShareDialogListener checks.
               if(this.wxApi != null && AppUtil.isWeixinInstalled(this.context)) {
                    menuBuilder.addItem(new ActionMenuItem(2, this.context.getString(R.string.action_share_weixin)
                         , null));
               }

               menuBuilder.addItem(new ActionMenuItem(3, this.context.getString(R.string.action_share_system)
                    , null));
               // The ShareMenuDialog shown next reports its choices by position to listener, a
               // ShareMenuListener.
               menuBuilder.setListener(new ShareDialogListener(this));
               (new ShareMenuDialog(this.context, true,
                    this.listener)).show();
          }
     }
}
