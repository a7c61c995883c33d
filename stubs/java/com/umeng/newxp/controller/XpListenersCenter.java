// Stand-in for the Umeng XP "exchange" ad-wall SDK: its listener holder, with only the entry-click listener.
package com.umeng.newxp.controller;

import android.view.View;

public class XpListenersCenter {

    /** Told when the user taps the wall's entry handle. */
    public interface EntryOnClickListener {
        void onClick(View v);
    }
}
