/*
 * Application-wide singleton for the gallery. It keeps user settings, an in-memory cache of
 * per-list GalleryConfig objects, a tag-to-name cache and two listener lists, and it answers
 * ItemDataHandler calls for image favorites through PictureDBManager. Settings load in
 * readSettings and save in writeSettings. The plain setters change only memory, while
 * setFullModeHintShown, setShareWhenFavorAndSave, saveShareWhenFavorShown and saveAllSettings
 * write preferences at once. List configs are stored and handed out as new GalleryConfig instances
 * under keys from buildCacheKey, and attaching an Activity starts DownloadService.
 */
package com.ss.android.gallery.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.ss.android.common.AppInfoProvider;
import com.ss.android.common.util.FilterState;
import com.ss.android.common.util.ListenerList;
import com.ss.android.common.util.Logger;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.common.util.SharedPrefsUtils;
import com.ss.android.common.util.StringUtils;
import com.ss.android.gallery.base.activity.RecommendActivity;
import com.ss.android.gallery.base.data.GalleryConfig;
import com.ss.android.gallery.base.data.GalleryImage;
import com.ss.android.gallery.base.db.PictureDBManager;
import com.ss.android.newmedia.AbsDbHelper;
import com.ss.android.newmedia.AppContext;
import com.ss.android.newmedia.ItemListUtils;
import com.ss.android.newmedia.ad.AdAreaInfo;
import com.ss.android.newmedia.ad.ExchangeAdLoader;
import com.ss.android.newmedia.data.TagEntry;
import com.ss.android.newmedia.data.TagInfo;
import com.ss.android.newmedia.helper.BundleHelper;
import com.ss.android.sdk.ContentItem;
import com.ss.android.sdk.ItemDataHandler;
import com.ss.android.sdk.ItemTypeProvider;
import com.ss.android.sdk.activity.BrowserActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GalleryApp extends AppContext implements ItemDataHandler
{
  /**
   * The only item type this handler serves; getTypes returns this array.
   */
  static final ItemTypeProvider[] allowedTypes = { ItemTypeProvider.IMAGE };
  protected String appTag;
  /**
   * -1 means unset; getDownloadNumber turns any value up to 0 into 60 and caps values above 100.
   */
  protected int downloadNumber = -1;
  protected long timestamp = 0L;
  protected int gprsCounter = 0;
  protected boolean loading = false;
  protected boolean fullModeHintShown = false;
  protected boolean shareWhenFavorShown = false;
  protected boolean shareWhenFavor = false;
  protected boolean saveListPosition = true;
  protected boolean showComment = true;
  /**
   * Passed together with this handler to ItemListUtils.mergeItems in filterItems.
   */
  protected FilterState listHelper = new FilterState();
  /**
   * Maps keys from buildCacheKey to GalleryConfig instances; a stored value may be null.
   */
  protected HashMap itemCache = new HashMap();
  /**
   * Set after lookupName first loads tag names from the database, so that load runs only once.
   */
  protected boolean namesLoaded = false;
  /**
   * Maps each tag to its display title; filled by cacheItemNames and by the first load in
   * lookupName.
   */
  protected HashMap nameCache = new HashMap();
  /**
   * Walked by notifyStringListeners and notifyRefreshListeners; the add and remove methods only
   * change membership.
   */
  protected ListenerList stringListeners = new ListenerList();
  protected ListenerList refreshListeners = new ListenerList();

  protected GalleryApp(AppInfoProvider appInfoProvider, String appName, String appTag)
  {
    super(appInfoProvider, appName);
    this.appTag = appTag;
  }

  /**
   * Acts on three adArea types and ignores any other. Null arguments do nothing, and any exception
   * is logged rather than thrown.
   */
  public static void handleAdAreaClick(Activity activity, AdAreaInfo adAreaInfo)
  {
    if ((activity != null) && (adAreaInfo != null))
    {
      try
      {
        GalleryApp app = getInstance();
        String type = adAreaInfo.type;
        if ("umengapplist".equals(type))
        {
          new ExchangeAdLoader(activity).showExchangeAd();
        }
        else if ("own_applist".equals(type))
        {
          Intent recommendIntent = new Intent(activity, RecommendActivity.class);
          String appName = app.getAppInfo().getAppName();
          Bundle bundle = new Bundle();
          BundleHelper.fillBundle(activity, bundle, appName);
          recommendIntent.putExtras(bundle);
          // The recommend badge is cleared before the list opens.
          getInstance().setRecommendBadge(false);
          activity.startActivity(recommendIntent);
        }
        else if ("wap_app".equals(type))
        {
          String url = adAreaInfo.url;
          // An empty url falls back to a default address, and an empty title falls back to a
          // string resource.
          if (StringUtils.isEmpty(url))
            url = "http://isub.gallery.example/2/wap/app/";
          String title = adAreaInfo.title;
          if (StringUtils.isEmpty(title))
            title = activity.getString(R.string.setting_recommend);
          Intent browserIntent = new Intent(activity, BrowserActivity.class);
          browserIntent.putExtra("title", title);
          StringBuilder urlBuilder = new StringBuilder(url);
          // Common parameters are appended before parsing, so the browser receives the full query.
          NetworkUtils.appendCommonParams(urlBuilder);
          Uri uri = Uri.parse(urlBuilder.toString());
          browserIntent.setData(uri);
          activity.startActivity(browserIntent);
        }
      }
      catch (Exception e)
      {
        Logger.warn("Essay", "handleAdAreaClick exception: " + e);
      }
    }
  }

  /**
   * instanceof is false for null, so this throws both before the instance is set and when it is
   * not a GalleryApp.
   */
  public static GalleryApp getInstance()
  {
    if (!(sInstance instanceof GalleryApp))
      throw new IllegalStateException("AppData not init or invalid");
    return (GalleryApp)sInstance;
  }

  /**
   * Returns null when buildCacheKey gives null. Otherwise it returns a new GalleryConfig, built
   * from the cached one or a default, and never the stored object. showTitle is forced false for
   * every list type except 1 and 4; for example, listType 2 with hotType 2 and key "a" reads
   * "_hot_week_a" and hides the title.
   */
  public GalleryConfig getCachedItem(String key, int listType, int hotType)
  {
    String cacheKey = buildCacheKey(key, listType, hotType);
    GalleryConfig config;
    if (cacheKey == null)
    {
      config = null;
    }
    else
    {
      GalleryConfig cached = (GalleryConfig)this.itemCache.get(cacheKey);
      if (cached != null)
        config = new GalleryConfig(cached);
      else
        config = new GalleryConfig();
      if ((listType != 1) && (listType != 4))
        config.showTitle = false;
    }
    return config;
  }

  @Override
  public AbsDbHelper getDataManager(ItemTypeProvider type)
  {
    return PictureDBManager.getInstance(this.appContext);
  }

  /**
   * Non-image types get null; images come from queryOldFavors with the given time and count.
   */
  @Override
  public List getItems(ItemTypeProvider type, long time, int count)
  {
    if (ItemTypeProvider.IMAGE != type)
      return null;
    return PictureDBManager.getInstance(this.appContext).queryOldFavors(time, count);
  }

  public List mergeItems(List first, List second)
  {
    return ItemListUtils.mergeUnique(first, second);
  }

  /**
   * Never returns null: a null map gives an empty list, and otherwise the result is a new list of
   * the map's values.
   */
  protected List toList(Map map)
  {
    if (map == null)
      return new ArrayList();
    return new ArrayList(map.values());
  }

  public void setDownloadNumber(int downloadNumber)
  {
    this.downloadNumber = downloadNumber;
  }

  public void setTimestamp(long timestamp)
  {
    this.timestamp = timestamp;
  }

  @Override
  protected void onAttachContext(Context context)
  {
    super.onAttachContext(context);
    // Only Activity contexts start the service, and only when isDownloadEnabled is true;
    // keep-running is set before the start.
    if ((isDownloadEnabled()) && ((context instanceof Activity)))
    {
      DownloadService.setKeepRunning(true);
      Intent intent = new Intent(context, DownloadService.class);
      context.startService(intent);
    }
  }

  public void recordTime(Context context, String key)
  {
    // Stores seconds since the epoch, not milliseconds.
    PictureDBManager.getInstance(context).updateTimestamp(key, System.currentTimeMillis() / 1000L);
  }

  /**
   * Unlike the plain setters, this writes the preference at once.
   */
  public void setFullModeHintShown(Context context, boolean shown)
  {
    this.fullModeHintShown = shown;
    SharedPreferences.Editor editor = getPreferences(context).edit();
    editor.putBoolean("fullmode_hint_showed", this.fullModeHintShown);
    SharedPrefsUtils.apply(editor);
  }

  @Override
  protected void writeSettings(SharedPreferences.Editor editor)
  {
    // fullmode_hint_showed is not written here; setFullModeHintShown stores it directly.
    super.writeSettings(editor);
    editor.putInt("download_number", this.downloadNumber);
    editor.putInt("counter_under_gprs", this.gprsCounter);
    editor.putBoolean("share_when_favor", this.shareWhenFavor);
    editor.putBoolean("share_when_favor_showed", this.shareWhenFavorShown);
    editor.putBoolean("save_list_position", this.saveListPosition);
    editor.putBoolean("show_comment", this.showComment);
  }

  @Override
  protected void readSettings(SharedPreferences preferences)
  {
    // Defaults match the field initialisers, so a fresh install reads -1, 0, false, false, false,
    // true and true.
    super.readSettings(preferences);
    this.downloadNumber = preferences.getInt("download_number", -1);
    this.gprsCounter = preferences.getInt("counter_under_gprs", 0);
    this.fullModeHintShown = preferences.getBoolean("fullmode_hint_showed", false);
    this.shareWhenFavor = preferences.getBoolean("share_when_favor", false);
    this.shareWhenFavorShown = preferences.getBoolean("share_when_favor_showed", false);
    this.saveListPosition = preferences.getBoolean("save_list_position", true);
    this.showComment = preferences.getBoolean("show_comment", true);
  }

  /**
   * No-op in this class; both ad text binders leave the view unchanged.
   */
  public void bindAdText(TextView view, String text)
  {
  }

  public void bindAdTextExtra(TextView view, String text, int position, int count)
  {
  }

  public void addRefreshListener(RefreshListener listener)
  {
    this.refreshListeners.add(listener);
  }

  /**
   * Merges data from source into target. Digg and bury counts keep the larger value, so a target
   * of 5 and a source of 3 stays 5. Repin and comment counts, URLs, sizes and text are
   * overwritten. A null on either side does nothing.
   */
  public void copyItem(GalleryImage target, GalleryImage source)
  {
    if ((target != null) && (source != null))
    {
      target.type = source.type;
      target.behotTime = source.behotTime;
      target.shareUrl = source.shareUrl;
      if (target.diggCount < source.diggCount)
        target.diggCount = source.diggCount;
      if (target.buryCount < source.buryCount)
        target.buryCount = source.buryCount;
      target.repinCount = source.repinCount;
      target.commentCount = source.commentCount;
      // Source votes are taken only when the target has none, so a vote already on the target is
      // kept.
      if ((!target.userDigged) && (!target.userBuried))
      {
        target.userDigged = source.userDigged;
        target.userBuried = source.userBuried;
      }
      // a digg wins over a bury
      if ((target.userDigged) && (target.userBuried))
        target.userBuried = false;
      // A vote with a zero count is shown with a count of at least one.
      if ((target.userDigged) && (target.diggCount <= 0))
        target.diggCount = 1;
      if ((target.userBuried) && (target.buryCount <= 0))
        target.buryCount = 1;
      // deleted only ever turns on: a false source leaves a deleted target deleted.
      if (source.deleted)
        target.deleted = source.deleted;
      target.largeUrl = source.largeUrl;
      target.middleUrl = source.middleUrl;
      target.thumbnailUrl = source.thumbnailUrl;
      target.largeUrlList = source.largeUrlList;
      target.middleUrlList = source.middleUrlList;
      target.thumbnailUrlList = source.thumbnailUrlList;
      target.largeWidth = source.largeWidth;
      target.largeHeight = source.largeHeight;
      target.middleWidth = source.middleWidth;
      target.middleHeight = source.middleHeight;
      target.description = source.description;
      target.rank = source.rank;
      target.isGif = source.isGif;
    }
  }

  public void addStringListener(MessageListener listener)
  {
    this.stringListeners.add(listener);
  }

  @Override
  public void updateItems(ItemTypeProvider type, List list)
  {
    // Other types are ignored.
    if (ItemTypeProvider.IMAGE == type)
      PictureDBManager.getInstance(this.appContext).deleteOldFavors(list);
  }

  @Override
  public void copyItemGeneric(ContentItem target, ContentItem source)
  {
    // Throws ClassCastException unless both are GalleryImage; nulls pass the cast and are then
    // ignored by copyItem.
    copyItem((GalleryImage)target, (GalleryImage)source);
  }

  public void putCachedItem(String key, int listType, int hotType, GalleryConfig config)
  {
    // Nothing is stored when no key can be built. A null config is stored as null, which
    // getCachedItem turns into a default config.
    String cacheKey = buildCacheKey(key, listType, hotType);
    if (cacheKey != null)
    {
      GalleryConfig copy = (config != null) ? new GalleryConfig(config) : config;
      this.itemCache.put(cacheKey, copy);
    }
  }

  /**
   * Entries with an empty tag are skipped. A title is cached only when it is non-empty, but every
   * kept tag is saved with timestamp 0 in a single saveTagList call.
   */
  public void cacheItemNames(List entries)
  {
    if ((entries != null) && (!entries.isEmpty()))
    {
      ArrayList tags = new ArrayList();
      Iterator iterator = entries.iterator();
      while (iterator.hasNext())
      {
        TagEntry entry = (TagEntry)iterator.next();
        if (!StringUtils.isEmpty(entry.tag))
        {
          if (!StringUtils.isEmpty(entry.title))
            this.nameCache.put(entry.tag, entry.title);
          TagInfo tag = new TagInfo();
          tag.tag = entry.tag;
          tag.verbose = entry.title;
          tag.timestamp = 0L;
          tags.add(tag);
        }
      }
      if (!tags.isEmpty())
        PictureDBManager.getInstance(this.appContext).saveTagList(tags);
    }
  }

  public void setLoading(boolean loading)
  {
    this.loading = loading;
  }

  /**
   * Nothing is blocked in this class; both block checks return false.
   */
  public boolean isBlockedUrl(String url)
  {
    return false;
  }

  /**
   * The first call loads up to 1000 tags from the database, and names already cached by
   * cacheItemNames win over stored ones. Later calls read only the cache and return null for
   * unknown keys.
   */
  public String lookupName(Context context, String key)
  {
    if (!this.namesLoaded)
    {
      List tags = PictureDBManager.getInstance(context).queryTagList(1000);
      Iterator iterator = tags.iterator();
      while (iterator.hasNext())
      {
        TagInfo tag = (TagInfo)iterator.next();
        if ((!StringUtils.isEmpty(tag.tag)) && (!StringUtils.isEmpty(tag.verbose)) && (!this.nameCache.containsKey(tag.tag)))
          this.nameCache.put(tag.tag, tag.verbose);
      }
      this.namesLoaded = true;
    }
    return (String)this.nameCache.get(key);
  }

  /**
   * Returns null for an empty key, an unknown listType, or a hot list (listType 2) with hotType
   * outside 1..7. For example, key "42" with listType 3 gives "_favor_42", and with listType 2 and
   * hotType 7 gives "_hot_today_42".
   */
  protected String buildCacheKey(String key, int listType, int hotType)
  {
    String cacheKey = null;
    if (!StringUtils.isEmpty(key))
    {
      // the prefix depends on the list type and, for hot lists, on the period
      String prefix;
      if (listType == 5)
      {
        prefix = "_local_cache_";
      }
      else if (listType == 1)
      {
        prefix = "_recent_";
      }
      else if (listType == 3)
      {
        prefix = "_favor_";
      }
      else if (listType == 4)
      {
        prefix = "_feed_";
      }
      else if (listType == 2)
      {
        switch (hotType)
        {
        case 1:
          prefix = "_hot_history_";
          break;
        case 2:
          prefix = "_hot_week_";
          break;
        case 3:
          prefix = "_hot_month_";
          break;
        case 4:
          prefix = "_all_hot_history_";
          break;
        case 5:
          prefix = "_all_hot_week_";
          break;
        case 6:
          prefix = "_all_hot_month_";
          break;
        case 7:
          prefix = "_hot_today_";
          break;
        default:
          prefix = null;
          break;
        }
      }
      else
      {
        prefix = null;
      }
      if (prefix != null)
        cacheKey = prefix + key;
    }
    return cacheKey;
  }

  public List filterItems(List list)
  {
    return ItemListUtils.mergeItems(this, this.listHelper, list);
  }

  public void setGprsCounter(int gprsCounter)
  {
    this.gprsCounter = gprsCounter;
  }

  /**
   * Writes a subset of settings at once, including the inherited notifyEnabled and
   * nightModeToggled fields, but not counter_under_gprs.
   */
  public void saveAllSettings(Context context)
  {
    SharedPreferences.Editor editor = getPreferences(context).edit();
    editor.putInt("download_number", this.downloadNumber);
    editor.putBoolean("notify_enabled", this.notifyEnabled);
    editor.putBoolean("share_when_favor", this.shareWhenFavor);
    editor.putBoolean("share_when_favor_showed", this.shareWhenFavorShown);
    editor.putBoolean("save_list_position", this.saveListPosition);
    editor.putBoolean("show_comment", this.showComment);
    editor.putBoolean("night_mode_toggled", this.nightModeToggled);
    SharedPrefsUtils.apply(editor);
  }

  @Override
  public void setShareWhenFavorAndSave(Context context, boolean shareWhenFavor)
  {
    this.shareWhenFavor = shareWhenFavor;
    SharedPreferences.Editor editor = getPreferences(context).edit();
    editor.putBoolean("share_when_favor", this.shareWhenFavor);
    SharedPrefsUtils.apply(editor);
  }

  public void removeRefreshListener(RefreshListener listener)
  {
    this.refreshListeners.remove(listener);
  }

  public void removeStringListener(MessageListener listener)
  {
    this.stringListeners.remove(listener);
  }

  public void setSaveListPosition(boolean saveListPosition)
  {
    this.saveListPosition = saveListPosition;
  }

  public boolean isBlockedKey(String key)
  {
    return false;
  }

  /**
   * Whether the detail screen starts with its title and bottom bars hidden; app variants override.
   */
  public boolean isHideBars()
  {
    return false;
  }

  public String getAppTag()
  {
    return this.appTag;
  }

  @Override
  public void saveShareWhenFavorShown(Context context, boolean shown)
  {
    this.shareWhenFavorShown = shown;
    SharedPreferences.Editor editor = getPreferences(context).edit();
    editor.putBoolean("share_when_favor_showed", this.shareWhenFavorShown);
    SharedPrefsUtils.apply(editor);
  }

  /**
   * Null entries in the list are skipped; listeners run on the caller's thread.
   */
  public void notifyStringListeners(String message)
  {
    Iterator iterator = this.stringListeners.iterator();
    while (iterator.hasNext())
    {
      MessageListener listener = (MessageListener)iterator.next();
      if (listener != null)
        listener.onMessage(message);
    }
  }

  public void setShowComment(boolean showComment)
  {
    this.showComment = showComment;
  }

  @Override
  public void setShareWhenFavor(boolean shareWhenFavor)
  {
    this.shareWhenFavor = shareWhenFavor;
  }

  /**
   * Returning false here stops onAttachContext from starting DownloadService.
   */
  protected boolean isDownloadEnabled()
  {
    return true;
  }

  public int getDownloadNumber()
  {
    // fall back to 60 when unset and cap at 100
    if (this.downloadNumber <= 0)
      this.downloadNumber = 60;
    if (this.downloadNumber > 100)
      this.downloadNumber = 100;
    // The field itself is corrected, so a later writeSettings stores the corrected value: -1
    // becomes 60, 150 becomes 100, and 30 stays 30.
    return this.downloadNumber;
  }

  @Override
  public void setShareWhenFavorShown(boolean shown)
  {
    this.shareWhenFavorShown = shown;
  }

  public int getGprsCounter()
  {
    return this.gprsCounter;
  }

  public boolean isLoading()
  {
    return this.loading;
  }

  public boolean isFullModeHintShown()
  {
    return this.fullModeHintShown;
  }

  public boolean isSaveListPosition()
  {
    return this.saveListPosition;
  }

  public boolean isShowComment()
  {
    return this.showComment;
  }

  @Override
  public boolean isShareWhenFavor()
  {
    return this.shareWhenFavor;
  }

  @Override
  public boolean isShareWhenFavorShown()
  {
    return this.shareWhenFavorShown;
  }

  @Override
  protected List loadAllItems()
  {
    // Merges queryTagList(-1) and queryTags by tag name. A tag found in both keeps the queryTags
    // entry, tags with empty names are dropped, and null results count as empty. The result
    // follows HashMap order.
    PictureDBManager dbManager = PictureDBManager.getInstance(this.appContext);
    List tagList = dbManager.queryTagList(-1);
    if (tagList == null)
      tagList = new ArrayList();
    HashMap tagMap = new HashMap();
    Iterator tagListIterator = tagList.iterator();
    while (tagListIterator.hasNext())
    {
      TagInfo tag = (TagInfo)tagListIterator.next();
      if (!StringUtils.isEmpty(tag.tag))
        tagMap.put(tag.tag, tag);
    }
    List tags = dbManager.queryTags();
    if (tags == null)
      tags = new ArrayList();
    Iterator tagsIterator = tags.iterator();
    while (tagsIterator.hasNext())
    {
      TagInfo tag = (TagInfo)tagsIterator.next();
      if (!StringUtils.isEmpty(tag.tag))
        tagMap.put(tag.tag, tag);
    }
    return toList(tagMap);
  }

  public long getTimestamp()
  {
    return this.timestamp;
  }

  /**
   * Null entries are skipped, as in notifyStringListeners.
   */
  public void notifyRefreshListeners()
  {
    Iterator iterator = this.refreshListeners.iterator();
    while (iterator.hasNext())
    {
      RefreshListener listener = (RefreshListener)iterator.next();
      if (listener != null)
        listener.onRefresh();
    }
  }

  @Override
  public ItemTypeProvider[] getTypes()
  {
    return allowedTypes;
  }

  /**
   * Sync, auto refresh and pause all report false in this class.
   */
  @Override
  protected boolean isSyncEnabled()
  {
    return false;
  }

  @Override
  public boolean isAutoRefresh()
  {
    return false;
  }

  @Override
  public boolean isPaused()
  {
    return false;
  }
}
