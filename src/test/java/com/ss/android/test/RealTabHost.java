package com.ss.android.test;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets the framework's own TabHost run (@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})):
 * Robolectric's default shadows fake TabHost and its TabSpec, and tab indicators never reach the
 * TabWidget.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /**
     * An empty shadow, so the framework's own TabSpec code runs unchanged.
     */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
