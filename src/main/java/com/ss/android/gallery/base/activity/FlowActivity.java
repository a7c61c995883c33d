/*
 * Adds nothing to FlowListActivity and behaves exactly like it under its own activity name.
 */
package com.ss.android.gallery.base.activity;

public class FlowActivity extends FlowListActivity {

}
