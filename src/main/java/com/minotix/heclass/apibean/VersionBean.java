/*
 * Carries the newest app version the server offers and can be passed between Android components as
 * a Parcelable.
 */
package com.minotix.heclass.apibean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The newest app version the server offers.
 */
public class VersionBean implements Parcelable {
    private String version;
    private String time;
    private String info;
    private String url;

    public VersionBean() {
    }

    public String getVersion() {
        return version;
    }

    public String getTime() {
        return time;
    }

    public String getInfo() {
        return info;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Reads the four strings in the order writeToParcel writes them (version, time, info, url);
     * changing one order without the other would shift every field into the wrong slot.
     */
    protected VersionBean(Parcel in) {
        this.version = in.readString();
        this.time = in.readString();
        this.info = in.readString();
        this.url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.version);
        dest.writeString(this.time);
        dest.writeString(this.info);
        dest.writeString(this.url);
    }

    /**
     * Android uses CREATOR to rebuild an instance from a Parcel; newArray only allocates an empty
     * array of the given size.
     */
    public static final Creator<VersionBean> CREATOR = new Creator<VersionBean>() {
        @Override
        public VersionBean createFromParcel(Parcel source) {
            return new VersionBean(source);
        }

        @Override
        public VersionBean[] newArray(int size) {
            return new VersionBean[size];
        }
    };
}
