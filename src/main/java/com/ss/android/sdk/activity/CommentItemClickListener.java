/*
 * Turns list item clicks into comment clicks on the activity, after shifting the adapter position
 * past the list's header views.
 */
package com.ss.android.sdk.activity;

import android.view.View;
import android.widget.AdapterView;

class CommentItemClickListener implements AdapterView.OnItemClickListener {
    
    final CommentActivity activity;
    
    CommentItemClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        // With two headers, row 2 becomes comment index 0, and a tap on a header gives a negative
        // index.
        position -= activity.listView.getHeaderViewsCount();
        activity.onCommentClick(view, position);
    }

}
