/*
 * Raw Parcelable.Creator for CommentParam. createFromParcel rebuilds one through the
 * CommentParam(Parcel) constructor, and newArray allocates a typed CommentParam array of the
 * requested size with every slot null.
 */
package com.ss.android.gallery.base.data;

import android.os.Parcel;
import android.os.Parcelable;

final class CommentParamCreator implements Parcelable.Creator{
     public CommentParam newParam(Parcel parcel) {
          return new CommentParam(parcel);
     }

     public CommentParam[] newParamArray(int size) {
          return new CommentParam[size];
     }

     public Object createFromParcel(Parcel parcel) {
          return this.newParam(parcel);
     }

     public Object[] newArray(int size) {
          return this.newParamArray(size);
     }
}
