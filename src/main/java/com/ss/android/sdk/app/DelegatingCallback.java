/*
 * Adapts the untyped LoaderCallback to typed calls on DetailPagerAdapter. doInBackground casts the
 * key and param and fetches the CommentItem via getCached. onLoaded casts the result and passes
 * the key, the callers set and the item to updateSameItems. The extra argument is cast to Void and
 * not used.
 */
package com.ss.android.sdk.app;

import com.ss.android.common.loader.LoaderCallback;
import com.ss.android.sdk.ContentItem;
import com.ss.android.sdk.model.CommentItem;

import java.util.Set;

class DelegatingCallback
        implements LoaderCallback
{
    final DetailPagerAdapter controller;

    DelegatingCallback(DetailPagerAdapter controller)
    {
        this.controller = controller;
    }

    public CommentItem fetchItem(String key, ContentItem item, Void extra)
    {
        return this.controller.getCached(key, item);
    }

    @Override
    public Object doInBackground(Object key, Object param, Object extra)
    {
        return fetchItem((String) key, (ContentItem) param, (Void) extra);
    }

    @Override
    public void onLoaded(Object key, Object param, Object extra, Set callers, Object result)
    {
        applyItem((String) key, (ContentItem) param, (Void) extra, callers, (CommentItem) result);
    }

    public void applyItem(String key, ContentItem item, Void extra, Set callers, CommentItem commentItem)
    {
        this.controller.updateSameItems(key, callers, commentItem);
    }
}
