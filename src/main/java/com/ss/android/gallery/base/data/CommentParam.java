package com.ss.android.gallery.base.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable parameter of a comment request; it carries no fields yet.
 */
public class CommentParam implements Parcelable {
    public static final Parcelable.Creator CREATOR = new CommentParamCreator();

    CommentParam(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, which matches the constructor reading nothing; any new field must be written
     * here and read there in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
