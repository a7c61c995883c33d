/*
 * Represents one gallery picture parsed from a JSON item, keeping large, middle and thumbnail
 * addresses, their fallback lists, sizes and a GIF flag. It serves the waterfall view through
 * FlowItem. The middle address and size are what gets requested and displayed, with the middle
 * list as backup. The large address is the cache address, and the large size is reported as the
 * full dimensions.
 */
package com.ss.android.gallery.base.data;

import com.ss.android.newmedia.waterfall.FlowItem;
import com.ss.android.sdk.ItemTypeProvider;
import com.ss.android.sdk.PhotoItem;

import org.json.JSONObject;

public class GalleryImage extends PhotoItem implements FlowItem{
     public String largeUrl;
     public String middleUrl;
     public String thumbnailUrl;
     public String largeUrlList;
     public String middleUrlList;
     public String thumbnailUrlList;
     public String description;
     public int largeWidth;
     public int largeHeight;
     public int middleWidth;
     public int middleHeight;
     public boolean isGif;
     public long rank;
     public boolean selected;
     public long statsTimestamp;

     public GalleryImage(long groupId) {
          super(ItemTypeProvider.IMAGE, groupId);
     }

     /**
      * Chooses the thumbnail when the inherited tag equals "gif" in any letter case, otherwise the
      * middle address; e.g. tag "GIF" gives thumbnailUrl.
      */
     public String getDisplayUrl() {
          return "gif".equalsIgnoreCase(this.tag)?this.thumbnailUrl:this.middleUrl;
     }

     @Override
     public void fillFromJson(JSONObject json) {
          super.fillFromJson(json);
          // optString yields an empty string rather than null for a missing key, and optInt and
          // optBoolean yield 0 and false, so absent fields leave no nulls among these values.
          this.largeUrl = json.optString("large_url");
          this.middleUrl = json.optString("middle_url");
          this.thumbnailUrl = json.optString("thumbnail_url");
          this.largeUrlList = json.optString("large_url_list");
          this.middleUrlList = json.optString("middle_url_list");
          this.thumbnailUrlList = json.optString("thumbnail_url_list");
          this.description = json.optString("description", "");
          this.largeWidth = json.optInt("large_width");
          this.largeHeight = json.optInt("large_height");
          this.middleWidth = json.optInt("middle_width");
          this.middleHeight = json.optInt("middle_height");
          this.isGif = json.optBoolean("is_gif");
     }

     @Override
     public void setHighlighted(boolean selected) {
          this.selected = selected;
     }

     @Override
     public String getImageUrl() {
          return this.middleUrl;
     }

     @Override
     public String getBackupUrl() {
          return this.middleUrlList;
     }

     @Override
     public String getCacheUrl() {
          return this.largeUrl;
     }

     @Override
     public int getWidth() {
          return this.largeWidth;
     }

     @Override
     public int getHeight() {
          return this.largeHeight;
     }

     @Override
     public int getDisplayWidth() {
          return this.middleWidth;
     }

     @Override
     public int getDisplayHeight() {
          return this.middleHeight;
     }
}
