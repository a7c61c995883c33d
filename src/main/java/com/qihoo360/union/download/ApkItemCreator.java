/*
 * Rebuilds ApkItem objects from parcels for ApkItem.CREATOR; the untyped Creator methods forward
 * to typed helpers, so callers still receive ApkItem instances and ApkItem arrays.
 */
package com.qihoo360.union.download;

import android.os.Parcel;
import android.os.Parcelable;

class ApkItemCreator implements Parcelable.Creator {

    public ApkItem createApkItem(Parcel parcel) {
        return new ApkItem(parcel);
    }

    public ApkItem[] newApkItemArray(int size) {
        return new ApkItem[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createApkItem(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newApkItemArray(size);
    }

}
