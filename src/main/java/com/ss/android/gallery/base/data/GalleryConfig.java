/*
 * Holds paging and display settings for a gallery list, either with defaults or copied from
 * another config.
 */
package com.ss.android.gallery.base.data;

import java.util.ArrayList;
import java.util.List;

public class GalleryConfig {
     public List items;
     public int page;
     public boolean showTitle;
     public boolean showDesc;
     public long minTime;
     public long maxTime;
     public long lastId;
     public boolean enabled;
     public int limit;

     public GalleryConfig() {
          this((GalleryConfig)null);
     }

     public GalleryConfig(GalleryConfig other) {
          if(other != null) {
               if(other.items != null) {
                    // The list is copied into a new ArrayList, so later adds or removals on either
                    // config do not reach the other.
                    this.items = new ArrayList(other.items);
               }

               this.page = other.page;
               this.showTitle = other.showTitle;
               this.showDesc = other.showDesc;
               this.enabled = other.enabled;
               this.limit = other.limit;
               this.minTime = other.minTime;
               this.maxTime = other.maxTime;
          } else {
               // With no source: page 0, title and description shown, disabled; limit and both
               // times stay 0.
               this.page = 0;
               this.showTitle = true;
               this.showDesc = true;
               this.enabled = false;
          }

          // Guarantees items is never null after construction, including when the source's list
          // was null.
          if(this.items == null) {
               this.items = new ArrayList();
          }

     }
}
