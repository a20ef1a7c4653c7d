package com.braritro.market.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's choice about upgrades of one package. Type 0 means nothing is ignored, so the upgrade
 * row still offers its ignore button; any other type hides it.
 */
public class IgnoreInfo implements Parcelable {
    private final String packageName;
    private final int type;

    public IgnoreInfo(String packageName, int type) {
        this.packageName = packageName;
        this.type = type;
    }

    protected IgnoreInfo(Parcel in) {
        packageName = in.readString();
        type = in.readInt();
    }

    public String getPackageName() {
        return packageName;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeInt(type);
    }

    public static final Creator<IgnoreInfo> CREATOR = new Creator<IgnoreInfo>() {
        @Override
        public IgnoreInfo createFromParcel(Parcel in) {
            return new IgnoreInfo(in);
        }

        @Override
        public IgnoreInfo[] newArray(int size) {
            return new IgnoreInfo[size];
        }
    };
}
