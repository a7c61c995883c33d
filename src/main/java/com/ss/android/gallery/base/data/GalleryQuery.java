/*
 * Carries one gallery list request and its outcome. The final fields describe what to load.
 * cachedCount, errorCode, items, hasMore and tips are filled in by the loading thread before the
 * whole object is posted back as the message payload.
 */
package com.ss.android.gallery.base.data;

import com.ss.android.newmedia.data.TipsData;

import java.util.List;

public class GalleryQuery {
     public final int galleryId;
     public final boolean fromCache;
     public final String tag;
     public final long minTime;
     public final long maxTime;
     public final int count;
     public final int listType;
     public final int hotType;
     public final boolean useCache;
     public int cachedCount;
     public int errorCode;
     public List items;
     public boolean hasMore;
     public TipsData tips;
     public GalleryQuery(int galleryId, boolean fromCache, String tag, long minTime, long maxTime, int count, int listType, int hotType, boolean useCache) {
          this.galleryId = galleryId;
          this.fromCache = fromCache;
          this.tag = tag;
          this.minTime = minTime;
          this.maxTime = maxTime;
          this.count = count;
          this.listType = listType;
          this.hotType = hotType;
          this.useCache = useCache;
          // -1 marks that no cached count has been read yet.
          this.cachedCount = -1;
     }
}
