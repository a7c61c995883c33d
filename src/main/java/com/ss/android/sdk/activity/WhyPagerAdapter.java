/*
 * Pager adapter that shows one image per entry of the fragment's whyPictures array. Views removed
 * in destroyItem go onto a list, and the next instantiateItem takes one from it before inflating a
 * new layout, so pages are reused rather than inflated again.
 */
package com.ss.android.sdk.activity;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ss.android.newmedia.R;

import java.util.LinkedList;

class WhyPagerAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    /**
     * Views removed by destroyItem, newest first; instantiateItem takes from the front.
     */
    private LinkedList recycledViews = new LinkedList();

    final ShareWhyFragment fragment;
    
    public WhyPagerAdapter(ShareWhyFragment fragment, Context context) {
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(context);
    }
    
    private View createPageView(int position, View convertView, ViewGroup container) {
        View view = convertView;
        if (view == null) {
            LayoutInflater localInflater = inflater;
            view = localInflater.inflate(R.layout.why_page_item, container, false);
        }
        ((ImageView) view.findViewById(R.id.why_image)).setImageDrawable(fragment.whyPictures[position]);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object != null) {
            View view = (View) object;
            container.removeView(view);
            recycledViews.addFirst(view);
        }
    }

    @Override
    public int getCount() {
        return fragment.whyPictures.length;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View recycledView = (recycledViews.size() > 0) ? ((View) recycledViews.removeFirst()) : null;

        View pageView = createPageView(position, recycledView, container);
        container.addView(pageView);
        return pageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are matched by the view itself, because instantiateItem returns the view as the
        // page object.
        return view == object;
    }

}
