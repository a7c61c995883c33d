/*
 * Adds no behavior of its own; each of the three standard view constructors hands its arguments
 * unchanged to ResizableImageLayout, so the class acts exactly like its parent.
 */
package com.ss.android.gallery.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ss.android.newmedia.waterfall.ResizableImageLayout;

class FlowImageLayout extends ResizableImageLayout
{

	public FlowImageLayout(Context context)
	{
		super(context);
	}

	public FlowImageLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public FlowImageLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

}
