/*
 * Renders GalleryImage items as cells of a waterfall flow and turns taps on a cell into actions.
 * Every cell from R.layout.flow_cell gets three shared listeners that hand the tapped view back
 * here. The adapter climbs the view tree to the owning GalleryFlowCell and reads its item. It then
 * opens the detail screen, toggles and sends a favorite through a CommentSender, or shows a share
 * menu through a ShareManager built on that same sender. onAttach refreshes cells that already
 * have a size.
 */
package com.ss.android.gallery.base.view;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.ss.android.common.analytics.EventLogger;
import com.ss.android.common.util.AttachListener;
import com.ss.android.gallery.base.GalleryApp;
import com.ss.android.gallery.base.R;
import com.ss.android.gallery.base.activity.GalleryListFragment;
import com.ss.android.gallery.base.data.GalleryImage;
import com.ss.android.gallery.base.data.GalleryTextBinder;
import com.ss.android.gallery.base.data.ShareManager;
import com.ss.android.gallery.base.ImageCache;
import com.ss.android.newmedia.waterfall.BaseFlowRender;
import com.ss.android.newmedia.waterfall.FlowItemView;
import com.ss.android.newmedia.waterfall.OnLayoutFinishedListener;
import com.ss.android.sdk.app.CommentSender;

public class GalleryFlowAdapter extends BaseFlowRender implements
		OnLayoutFinishedListener, AttachListener {

	/**
	 * One listener instance of each kind is shared by every cell; the cell is recovered from the
	 * clicked view, never stored in the listener.
	 */
	private final View.OnClickListener favorListener = new FavorClickListener(this);
	private final View.OnClickListener shareListener = new ShareClickListener(this);
	private final View.OnClickListener itemListener = new ItemClickListener(this);

	GalleryListFragment activity;
	private GalleryApp config;
	private CommentSender favorManager;
	private ShareManager shareManager;
	private GalleryTextBinder favorCallback;

	public GalleryFlowAdapter(Context context, GalleryListFragment galleryActivity,
			View mainView) {
		super(context, mainView, new ImageCache(context));
		activity = galleryActivity;
		config = GalleryApp.getInstance();

		// Passed to every toggleFavor call so the cell can post its favor or unfavor action.
		favorCallback = new GalleryTextBinder(context, config, null, null);

		favorManager = new CommentSender(context, galleryActivity, config, true);
		shareManager = new ShareManager(context, favorManager);
	}

	void onItemClick(View cell) {
		if (cell != null) {
			ViewParent vp = cell.getParent();
			if (vp != null) {
				// The image view sits two levels below the cell; any other nesting fails the
				// instanceof check and the click is ignored.
				vp = vp.getParent();
			}
			if (vp instanceof GalleryFlowCell) {
				GalleryFlowCell fc = (GalleryFlowCell) vp;
				GalleryImage image = (GalleryImage) fc.getItem();
				if (image != null) {
					activity.openDetail(image);
				}
			}
		}
	}

	/**
	 * The favor view sits three levels below the cell. The item is read after toggleFavor, so
	 * deleted now holds the new state and tryFavorite runs only when the item has just become a
	 * favorite.
	 */
	final void onFavorClick(View v) {
		if (v != null) {
			ViewParent vp = v.getParent();
			vp = vp == null ? null : vp.getParent();
			vp = vp == null ? null : vp.getParent();
			if (vp instanceof GalleryFlowCell) {
				final GalleryFlowCell cell = (GalleryFlowCell) vp;
				EventLogger.onEvent(context, "xiangping", "favorite_list");
				cell.toggleFavor(favorCallback);
				GalleryImage image = (GalleryImage) cell.getItem();
				if (image != null && image.deleted) {
					favorManager.tryFavorite(image);
				}
			}
		}
	}

	/**
	 * Uses the same three-level climb as onFavorClick; the event is logged whenever a cell is
	 * found, but the menu, anchored to the clicked view, is shown only when the cell holds an
	 * item.
	 */
	final void onShareClick(View v) {
		if (v != null) {
			ViewParent vp = v.getParent();
			vp = vp == null ? null : vp.getParent();
			vp = vp == null ? null : vp.getParent();
			if (vp instanceof GalleryFlowCell) {
				final GalleryFlowCell cell = (GalleryFlowCell) vp;
				final GalleryImage image = (GalleryImage) cell.getItem();
				EventLogger.onEvent(context, "xiangping", "share_list");
				if (image != null) {
					shareManager.showShareMenu(v, image);
				}
			}
		}
	}

	@Override
	protected int getItemLayoutId() {
		return R.layout.flow_cell;
	}

	protected void bindListeners(GalleryFlowCell cell) {
		cell.imageLayout.setOnClickListener(itemListener);
		cell.favorLayout.setOnClickListener(favorListener);
		cell.forwardLayout.setOnClickListener(shareListener);
	}

	@Override
	protected void onCellCreated(FlowItemView cell) {
		bindListeners((GalleryFlowCell) cell);
	}

	@Override
	public void onAttach() {
		// Does nothing once the render is destroyed; otherwise walks only the children currently
		// in flowLayout.
		if (!destroyed) {
			final int n = flowLayout.getChildCount();
			for (int i = 0; i < n; i++) {
				View v = flowLayout.getChildAt(i);
				if (v instanceof GalleryFlowCell) {
					GalleryFlowCell cell = (GalleryFlowCell) v;
					// Cells with zero width or height are skipped.
					if (cell != null && cell.getWidth() > 0
							&& cell.getHeight() > 0) {
						GalleryImage info = (GalleryImage) cell.getItem();
						if (info != null) {
							// The tag is only made visible here; hiding it for unselected images
							// is done by GalleryFlowCell.bindData.
							if (info.selected) {
								cell.offlineTag.setVisibility(View.VISIBLE);
							}
							cell.updateFavorState();
						}
					}
				}
			}
		}
	}

}
