/*
 * Keeps a waterfall of image cells inside a ScrollView. Added items are bound to pooled or newly
 * inflated FlowItemView cells and added to a FlowLayout, and images are loaded only for cells near
 * the visible area. Adding or recycling cells sets dirty, and the FlowLayout pass that follows
 * calls onLayoutFinished, which posts a debounced refreshVisibleCells. Cache misses go to an
 * AsyncLoader backed by FlowBitmapLoader, whose results return through onBatchLoaded. After
 * destroy, handled messages, scroll requests and load results are ignored.
 */
package com.ss.android.newmedia.waterfall;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.ss.android.common.loader.AsyncLoader;
import com.ss.android.common.loader.LoadRequest;
import com.ss.android.common.loader.MemoryCache;
import com.ss.android.common.util.CancelFlag;
import com.ss.android.common.util.DensityUtils;
import com.ss.android.common.util.DownloadHandler;
import com.ss.android.common.util.Logger;
import com.ss.android.common.util.MessageCallback;
import com.ss.android.common.util.StringUtils;
import com.ss.android.newmedia.BitmapCache;
import com.ss.android.newmedia.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BaseFlowRender implements MessageCallback, OnLayoutFinishedListener {
    
    protected final Context context;
    protected final View root;
    protected FlowLayout flowLayout;
    /**
     * The grandparent of flowLayout, so flowLayout.getTop() in the scroll math below is relative
     * to this ScrollView's content child.
     */
    protected ScrollView scrollView;
    protected LayoutInflater inflater;
    
    /**
     * Set by addItems and recycleCells; onLayoutFinished clears it and schedules a refresh, so
     * layouts with no cell change trigger no reload.
     */
    protected boolean dirty = false;
    protected long lastRefreshTime = 0;
    
    protected final FlowBitmapLoader loader;
    
    // 预加载范围
    protected final int preloadRange;
    /**
     * Height in pixels (20dp) given to every pooled cell's image in recycleCells.
     */
    protected final int collapsedHeight;
    
    protected CancelFlag taskQueue;
    
    /**
     * Detached cells; recycleCells appends to it and addItems reuses from its end before
     * inflating.
     */
    protected final LinkedList recycledCells = new LinkedList();
    protected final DownloadHandler handler = new DownloadHandler(this);
    
    /**
     * Bitmaps by image key, filled by onBitmapLoaded and read by refreshVisibleCells.
     */
    protected MemoryCache bitmapCache = new MemoryCache(20);
    protected AsyncLoader imageManager;
    
    /**
     * Item key to the last cell bound to it; a duplicate key replaces the entry and empty keys are
     * never stored.
     */
    protected Map cellsByKey = new HashMap();
    
    protected boolean paused = false;
    protected boolean destroyed = false;
    
    /**
     * root must hold R.id.flow_layout as a FlowLayout whose grandparent is a ScrollView, or the
     * casts fail.
     */
    public BaseFlowRender(Context context, View root, BitmapCache cache) {
        this.root = root;
        flowLayout = (FlowLayout) root.findViewById(R.id.flow_layout);
        scrollView = (ScrollView) flowLayout.getParent().getParent();
        inflater = LayoutInflater.from(context);
        taskQueue = new CancelFlag();
        
        flowLayout.setOnFinishLayoutListener(this);
        
        loader = new FlowBitmapLoader(this, context, cache, taskQueue);
        imageManager = new AsyncLoader(32, 3, loader);
        
        DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
        int screenHeight = outMetrics.heightPixels;
        int pixel480 = (int) DensityUtils.dipToPx(context, 480);
        
        // The screen height capped at 480dp: with 480dp as 960px, an 800px screen gives 800 and a
        // 1280px screen gives 960. A non-positive height uses 480dp.
        if (screenHeight > 0 && screenHeight <= pixel480) {
            preloadRange = screenHeight;
        } else {
            preloadRange = pixel480;
        }
        
        collapsedHeight = (int) DensityUtils.dipToPx(context, 20);
        
        this.context = context;
    }
    
    protected abstract int getItemLayoutId();
    
    /**
     * Out-of-range indexes are ignored. Index 0 scrolls to 0, and others scroll to the child's top
     * plus flowLayout's top, e.g. 1200 + 100 = 1300.
     */
    void scrollToItemNow(int index) {
        if (destroyed) {
            return;
        }

        if (index >= 0 && index < flowLayout.getChildCount()) {
            int y = 0;
            FlowLayout parent = flowLayout;
            View child;
            
            if (index > 0) {
                child = flowLayout.getChildAt(index);
                y = child.getTop() + parent.getTop();
            }
            
            scrollView.scrollTo(0, y);
            
            Logger.debug("BaseFlowRender", "scrollToItem: " + index + " " + y);
        }
    }
    
    /**
     * Deferred calls read child positions only 50ms later, and repeated calls are not merged.
     */
    public void scrollToItem(int index, boolean immediate) {
        if (immediate) {
            scrollToItemNow(index);
        } else {
            Message msg = handler.obtainMessage(MSG_SCROLL_TO_ITEM);
            msg.arg1 = index;
            handler.sendMessageDelayed(msg, 50);
        }
    }
    
    static final int MSG_REFRESH_VISIBLE_CELL_DELAYED = 10;
    static final int MSG_SCROLL_TO_ITEM = 11;
    
    @Override
    public void handleMessage(Message msg) {
        if (destroyed) {
            return;
        }

        switch (msg.what) {
        case MSG_REFRESH_VISIBLE_CELL_DELAYED:
            refreshVisibleCells();
            break;
        case MSG_SCROLL_TO_ITEM:
            int index = msg.arg1;
            scrollToItemNow(index);
            break;
        }
    }
    
    protected void onCellCreated(FlowItemView view) {
        
    }
    
    /**
     * Calls onShow only when the mapped cell is still bound to an item with this key; a cell
     * rebound after pooling is left alone.
     */
    public void releaseCell(String key) {
        
        if (!destroyed) {
            FlowItemView view = (FlowItemView) cellsByKey.get(key);
            
    		if (view != null && view.item != null) {
    		    
    			if (view.item.getKey().equals(key)) {
    				
    				view.onShow();
    		
    			}
    		}
        	
       }
        
    }
    
    /**
     * For a bound cell, caches any non-null bitmap with a non-empty key, so a later refresh can
     * use it even if this cell cannot. The image is set only while the ImageView's tag still
     * equals key; rebinding, recycling or a refresh outside the window changes or clears the tag,
     * which drops stale results.
     */
    protected void onBitmapLoaded(String key, FlowItemView view, Bitmap bitmap) {
        if (view.item != null) {
            view.onShow();
            
            if (key != null && bitmap != null) {
                
                if (!TextUtils.isEmpty(key)) {
                    bitmapCache.put(key, bitmap);
                }
                
                if (key.equals(view.image.getTag())) {
                    view.image.setImageBitmap(bitmap);
                    view.imageLoaded = true;

                }
            }
        }
    }
    
    /**
     * Each non-null cell in the delivered set receives the same key and bitmap.
     */
    protected void onBatchLoaded(String key, String url, PictureInfo pictureInfo, Set cells, Bitmap bitmap) {
        if (destroyed) {
            return;
        }

    	
        if (cells != null && !cells.isEmpty()) {
            Iterator iterator = cells.iterator();
            
            for (Iterator itr = iterator; itr.hasNext();) {
            	FlowItemView view = (FlowItemView) iterator.next();
                if (view == null) {
                    continue;
                }
                onBitmapLoaded(key, view, bitmap);
			}
        }
    }
    
    /**
     * Sets dirty so the layout these additions cause schedules a refresh. Pooled cells are reused
     * before inflating, and onCellCreated runs only for new cells. Inflating with attachToRoot
     * false returns the cell itself, which addView then attaches.
     */
    public void addItems(List items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        
        dirty = true;
        
        final int layoutId = getItemLayoutId();
        FlowItemView view;
        
        for (Iterator itr = items.iterator(); itr.hasNext();) {
            FlowItem item = (FlowItem) itr.next();
            
            if (!recycledCells.isEmpty()) {
                view = (FlowItemView) recycledCells.removeLast();
            } else {
                view = (FlowItemView) inflater.inflate(layoutId, flowLayout, false);
                onCellCreated(view);
            }
            
            // bind item
            view.bindItem(item);
            
            // remember cell by key
            final String itemKey = item.getKey();
            if (!StringUtils.isEmpty(itemKey)) {
                cellsByKey.put(itemKey, view);
            }
            
            // add view
            flowLayout.addView(view);
        }
        
    }
    
    public void onAttach() {
    }
    
    public void resume() {
        imageManager.resume();
        
        bitmapCache.trimToSize(8);
        
        paused = false;
    }
    
    public void pause() {
        imageManager.pause();
        paused = true;
    }
    
    /**
     * Cancels the CancelFlag shared with downloads and empties the pool and key map. Cells already
     * in flowLayout stay, and the destroyed flag makes later messages and load results return
     * early.
     */
    public void destroy() {
        imageManager.stop();
        taskQueue.cancel();
        
        paused = false;
        destroyed = true;
        
        recycledCells.clear();
        cellsByKey.clear();
    }
    
    /**
     * Pools every FlowItemView child and removes all children; other child types are dropped.
     * Every pooled cell, including earlier ones, is then unbound and its image collapsed to
     * collapsedHeight, and dirty makes the next layout refresh.
     */
    public void recycleCells() {
        cellsByKey.clear();
        
        final LinkedList recycledCells = this.recycledCells;
        int count = flowLayout.getChildCount();
        
        for (int i = 0; i < count; ++i) {
            View child = flowLayout.getChildAt(i);
            if (child instanceof FlowItemView) {
                FlowItemView view = (FlowItemView) child;
                recycledCells.add(view);
            }
        }
        
        flowLayout.removeAllViews();
        
        for (final Iterator itr = recycledCells.iterator(); itr.hasNext();) {
            FlowItemView view = (FlowItemView) itr.next();
            view.recycle();
            
            ViewGroup.LayoutParams params = view.image.getLayoutParams();
            params.height = collapsedHeight;
            view.image.setLayoutParams(params);
        }
        
        dirty = true;
    }
    
    /**
     * Maps the scroll offset into flowLayout coordinates and returns the item of the lowest-index
     * child spanning that line, e.g. scrollY 900 with layout top 100 checks 800. A line above the
     * layout, or a non-FlowItemView child there, gives null.
     */
    public FlowItem getVisibleItem() {
        if (scrollView == null) {
            return null;
        }
        
        if (flowLayout.getHeight() <= 0) {
            return null;
        }
        
        int scrollY = scrollView.getScrollY();
        int top = scrollY - flowLayout.getTop();
        
        if (top >= 0) {
            View child;
            int count = flowLayout.getChildCount();
            
            for (int i = 0; i < count; ++i) {
                child = flowLayout.getChildAt(i);
                
                int childTop = child.getTop();
                int childBottom = child.getBottom();
                
                if (childTop <= top && childBottom >= top) {
                    if (child instanceof FlowItemView) {
                        return ((FlowItemView) child).getItem();
                    } else {
                        return null;
                    }
                }
            }
        }
        
        return null;
    }
    
    @Override
    public void onLayoutFinished() {
        if (dirty) {
            dirty = false;
            
            scheduleRefresh();
        }
    }
    
    /**
     * Removing the pending message first collapses calls closer than 200ms into one refresh, run
     * 200ms after the last call.
     */
    public void scheduleRefresh() {
        handler.removeMessages(MSG_REFRESH_VISIBLE_CELL_DELAYED);
        handler.sendEmptyMessageDelayed(MSG_REFRESH_VISIBLE_CELL_DELAYED, 200);
        Logger.debug("BaseFlowRender", "invalidate");
    }
    
    /**
     * Works in flowLayout coordinates. The viewport runs from scrollY to scrollY plus the
     * ScrollView height, minus flowLayout's top, and the window widens it by preloadRange each
     * way. E.g. scrollY 1000, top 100, height 800 and range 800 give a viewport of 900 to 1700 and
     * a window of 100 to 2500. Window cells get onShow and a cached image or a request; others
     * lose their bitmap.
     */
    void refreshVisibleCells() {
        
        // Nothing happens before the first layout gives a width, or when there are no children.
        if (flowLayout.getWidth() <= 0 || flowLayout.getChildCount() <= 0) {
            return;
        }
        
        final long start = System.currentTimeMillis();
        final ScrollView scrollView = this.scrollView;
        final MemoryCache bitmapCache = this.bitmapCache;
        final AsyncLoader imageManager = this.imageManager;
        
        final FlowLayout flowLayout = this.flowLayout;
        final int viewTop = scrollView.getScrollY();
        final int viewTopOffset = viewTop - flowLayout.getTop();
        final int viewBottom = viewTop + scrollView.getHeight();
        final int viewBottomOffset = viewBottom - flowLayout.getTop();

        final int preloadRange = this.preloadRange;
        final int children = flowLayout.getChildCount();
        
        int preloadViewTop = viewTopOffset - preloadRange;
        int preloadViewBottom = viewBottomOffset + preloadRange;
        
        int first = -1;
        int last = -1;
        int count = 0;
        
        List pictures = new LinkedList();
        
        View _child;
        FlowItemView child = null;
                
        int pictureIndex1 = 0,
        pictureIndex2 = 0;
        
        for (int i = 0; i < children; ++i, child = null) {
        	_child = flowLayout.getChildAt(i);
        	
            if (_child instanceof FlowItemView) {
                child = (FlowItemView) _child;
            }
            
            if (child == null || child.getWidth() <= 0 || child.getHeight() <= 0 || child.item == null) {
                continue;
            }
            
            int top = child.getTop();
            int bottom = child.getBottom();
            
            if (top < preloadViewBottom && bottom > preloadViewTop) {
                child.onShow();
                
                ++count;
                
                if (first < 0) {
                    first = i;
                }
                
                if (child.imageKey == null) {
                    last = i;

                    continue;
                }
                
                if (child.imageLoaded) {
                    last = i;

                    continue;
                }
                
                Bitmap bitmap = (Bitmap) bitmapCache.get(child.imageKey);
                
                if (bitmap != null) {
                    child.image.setImageBitmap(bitmap);
                    child.imageLoaded = true;
                    last = i;

                    continue;
                }
                
                // Null until the image view has a size, so such a cell gets no request this round.
                PictureInfo pictureInfo = child.getPictureInfo();
                
                if (pictureInfo != null) {
                    // position of this request in the load queue, depending on where the cell lies relative to the viewport
                    int offset;
                    
                    // pictureIndex2 counts requests above the viewport and pictureIndex1 those
                    // above or below. This keeps the list as above cells, then below cells, both
                    // in child order, then visible cells reversed. E.g. V1, B1, A1, V2 yield [V1],
                    // [B1,V1], [A1,B1,V1], [A1,B1,V2,V1].
                    if (top >= viewBottomOffset) {
                        offset  = pictureIndex1++;
                    } else if (bottom >= viewTopOffset) {
                    	
                        offset = pictureIndex1;
                    } else {
                    	
                        ++pictureIndex1;
                        offset = pictureIndex2++;
                    }
                    
                    pictures.add(offset, new LoadRequest(child.imageKey, child.item.getImageUrl(), pictureInfo, child));
				}
                
                last = i;

            } else {
                // clear bitmap
                if (child.imageLoaded) {
                    // A cleared tag makes a load still under way skip this cell in onBitmapLoaded.
                    // imageKey stays, so re-entering the window retries from cache or the loader.
                    child.imageLoaded = false;
                    child.image.setTag(null);
                    child.image.setImageDrawable(null);
                }
            }
        }
        
        imageManager.submit(pictures);
        
        long duration = System.currentTimeMillis() - start;
        
        Logger.debug("BaseFlowRender", "refresh cell: " + first + " " + last + " " + count + " time: " + duration);
    }
}
