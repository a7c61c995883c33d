/*
 * Shows one GalleryImage in the waterfall flow with its description, offline tag and favor count.
 * Every bind goes through bindData. toggleFavor flips the image's deleted flag, which acts as the
 * favorite state, moves repinCount with it and redraws via updateFavorState. GalleryFlowAdapter
 * reads the layout fields to attach click listeners.
 */
package com.ss.android.gallery.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ss.android.gallery.base.GalleryApp;
import com.ss.android.gallery.base.R;
import com.ss.android.gallery.base.data.GalleryImage;
import com.ss.android.gallery.base.data.GalleryTextBinder;
import com.ss.android.newmedia.waterfall.FlowItem;
import com.ss.android.newmedia.waterfall.FlowItemView;

public class GalleryFlowCell extends FlowItemView {

    TextView description;
    TextView favorCountView;
    public View favorLayout;
    public View forwardLayout;
    View offlineTag;
    private GalleryApp config;

    public GalleryFlowCell(Context context) {
        super(context);
        initConfig(context);
    }

    public GalleryFlowCell(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        initConfig(context);
    }

    public GalleryFlowCell(Context context, AttributeSet attributeset, int i) {
        super(context, attributeset, i);
        initConfig(context);
    }

    private void initConfig(Context context) {
        config = GalleryApp.getInstance();
    }

    @Override
    protected void onViewsBound() {
        description = (TextView) findViewById(R.id.description);
        favorCountView = (TextView) findViewById(R.id.cell_favor);
        offlineTag = findViewById(R.id.offline_tag);
        favorLayout = findViewById(R.id.flow_cell_favor_layout);
        forwardLayout = findViewById(R.id.flow_cell_forword_layout);
    }

    public void toggleFavor(GalleryTextBinder galleryTextBinder) {
        if (item != null) {
            GalleryImage galleryImage = (GalleryImage) item;
            // Flipped first so the posted action, the count change and the adapter's later read of
            // deleted all see the new state.
            galleryImage.deleted = !galleryImage.deleted;
            if (config != null)
                config.setTimestamp(System.currentTimeMillis());

            if (galleryTextBinder != null) {
                if (galleryImage.deleted) {
                    // Action code 4 goes with the new favorite state and 5 with its removal.
                    galleryTextBinder.postAction(4, galleryImage);
                } else {
                    galleryTextBinder.postAction(5, galleryImage);
                }
            }

            if (galleryImage.deleted) {
                galleryImage.repinCount++;
            } else {
                galleryImage.repinCount--;
                // Clamped at zero: unfavoriting an image whose repinCount is 0 would give -1,
                // which is reset to 0.
                if (galleryImage.repinCount < 0) {
                    galleryImage.repinCount = 0;
                }
            }

            updateFavorState();
        }
    }

    public void bindData(GalleryImage galleryImage) {
        super.bindItem(galleryImage);
        // Reads item, which super.bindItem has just set, rather than the parameter; a null
        // description is shown as empty text.
        String text = ((GalleryImage) item).description;
        if (text == null)
            text = "";
        description.setText(text);
        if (((GalleryImage) item).selected) {
            offlineTag.setVisibility(View.VISIBLE);
        } else {
            offlineTag.setVisibility(View.INVISIBLE);
        }
        updateFavorState();
    }

    @Override
    public void bindItem(FlowItem flowItem) {
        // Every flow bind is routed through bindData, so an item that is not a GalleryImage fails
        // the cast here.
        bindData((GalleryImage) flowItem);
    }

    @Override
    public void onShow() {
        // Only shows the tag; hiding it for unselected images is left to bindData.
        if (item != null && ((GalleryImage) item).selected) {
            offlineTag.setVisibility(View.VISIBLE);
        }
    }

    void updateFavorState() {
        if (item == null) {
            // With no item the count text keeps its last value; only the selection is cleared.
            favorLayout.setSelected(false);
        } else {
            favorLayout.setSelected(((GalleryImage) item).deleted);
            favorCountView.setText(String.valueOf(((GalleryImage) item).repinCount));
        }
    }
}
