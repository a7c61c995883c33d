/*
 * Orders AlertItem objects ascending by getShowTime(), so a list sorted with it has the
 * earliest-due alert at index 0; equal show times compare as 0.
 */
package com.ss.android.newmedia;

import com.ss.android.newmedia.data.AlertItem;

import java.util.Comparator;

class AlertComparator implements Comparator{

	final AlertManager owner;

	AlertComparator(AlertManager owner){
		this.owner = owner;
	}

	public int compareByPriority(AlertItem item1, AlertItem item2)
	{
		int priority1 = item1.getShowTime();
		int priority2 = item2.getShowTime();
		if (priority1 == priority2)
			return 0;
		else if (priority1 < priority2)
			return -1;
		else
			return 1;
	}

	@Override
	public int compare(Object object1, Object object2) {
		return compareByPriority((AlertItem) object1, (AlertItem) object2);
	}
}
