// Stand-in for the Umeng XP "exchange" ad-wall SDK: shows the wall's entry handle; the wall itself is not served.
package com.umeng.newxp.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.umeng.newxp.controller.ExchangeDataService;
import com.umeng.newxp.controller.XpListenersCenter;

public class ExchangeViewManager {
    private final Context context;
    private XpListenersCenter.EntryOnClickListener entryListener;

    public ExchangeViewManager(Context context, ExchangeDataService service) {
        this.context = context;
    }

    /**
     * With a parent ViewGroup, adds an entry handle (the first Drawable among extras) that reports
     * taps to the entry listener. Without a parent the real SDK opens its own wall screen; this
     * stand-in has none to open.
     */
    public void addView(int type, View parent, Object... extras) {
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        final ImageView handle = new ImageView(context);
        for (Object extra : extras) {
            if (extra instanceof Drawable) {
                handle.setImageDrawable((Drawable) extra);
                break;
            }
        }
        handle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entryListener != null) {
                    entryListener.onClick(v);
                }
            }
        });
        ((ViewGroup) parent).addView(handle);
    }

    public void setEntryOnClickListener(XpListenersCenter.EntryOnClickListener listener) {
        this.entryListener = listener;
    }
}
