/*
 * Holds one APK's metadata and lets it cross process or component boundaries as a Parcelable.
 * writeToParcel and readFromParcel handle the fields in one fixed order. CREATOR hands each parcel
 * to ApkItemCreator, which rebuilds the item through the parcel constructor.
 */
package com.qihoo360.union.download;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 封装Apk安装包的属性信息
 */
public class ApkItem implements Parcelable {
    public int id;
    public String name;
    public String packageName;
    /** 本地文件名 */
    public String localFileName;
    public String url;
    public long size;
    public String md5;
    public DownloadThread downloadTread;

    public ApkItem() {

    }

    ApkItem(Parcel parcel) {
        readFromParcel(parcel);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads must follow exactly the order used in writeToParcel(Parcel); changing one side without
     * the other shifts every later field. The thread reference comes back through readValue, using
     * DownloadThread's class loader.
     */
    public void readFromParcel(Parcel parcel) {
        id = parcel.readInt();
        name = parcel.readString();
        packageName = parcel.readString();
        localFileName = parcel.readString();
        url = parcel.readString();
        size = parcel.readLong();
        md5 = parcel.readString();
        downloadTread = (DownloadThread) parcel.readValue(DownloadThread.class
                .getClassLoader());
    }

    public void writeToParcel(Parcel parcel) {
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeString(packageName);
        parcel.writeString(localFileName);
        parcel.writeString(url);
        parcel.writeLong(size);
        parcel.writeString(md5);
        parcel.writeValue(downloadTread);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        writeToParcel(parcel);
    }


    public static final Parcelable.Creator CREATOR = new ApkItemCreator();
}
