/*
 * Read-only iterator over views. For each source view, it yields the headerView of the
 * CommentPanel stored as that view's tag, or null when the view is null or carries another tag. It
 * returns itself as its Iterable, so it can drive only one for-each loop, and remove throws.
 */
package com.ss.android.sdk.app;

import android.view.View;

import java.util.Iterator;

class TaggedViewIterator
        implements Iterable, Iterator
{
    final Iterator source;

    public TaggedViewIterator(Iterator source)
    {
        this.source = source;
    }

    public View nextDetailView()
    {
        View view = (View) this.source.next();
        View detailView;
        if (view == null)
        {
            detailView = null;
        }
        else
        {
            Object tag = view.getTag();
            detailView = tag instanceof CommentPanel ? ((CommentPanel) tag).headerView : null;
        }
        return detailView;
    }

    @Override
    public boolean hasNext()
    {
        return this.source.hasNext();
    }

    @Override
    public Iterator iterator()
    {
        return this;
    }

    @Override
    public Object next()
    {
        return nextDetailView();
    }

    @Override
    public void remove()
    {
        throw new UnsupportedOperationException("this is a readonly iterator");
    }
}
