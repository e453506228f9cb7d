package com.minotix.heclass.greendaobean;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * A teacher; introduce is the URL of the teacher's intro video.
 */
@Entity
public class Teachers implements Parcelable {
    @Id
    private Long localId;
    @Unique
    private String key;
    private String name;
    private String subject;
    private String depart;
    private String introduce;

    @Generated(hash = -101564763)
    public Teachers(Long localId, String key, String name, String subject, String depart, String introduce) {
        this.localId = localId;
        this.key = key;
        this.name = name;
        this.subject = subject;
        this.depart = depart;
        this.introduce = introduce;
    }

    @Generated(hash = 110061949)
    public Teachers() {
    }

    public Long getLocalId() {
        return this.localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubject() {
        return this.subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDepart() {
        return this.depart;
    }

    public void setDepart(String depart) {
        this.depart = depart;
    }

    public String getIntroduce() {
        return this.introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    protected Teachers(Parcel in) {
        this.localId = (Long) in.readValue(Long.class.getClassLoader());
        this.key = in.readString();
        this.name = in.readString();
        this.subject = in.readString();
        this.depart = in.readString();
        this.introduce = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.localId);
        dest.writeString(this.key);
        dest.writeString(this.name);
        dest.writeString(this.subject);
        dest.writeString(this.depart);
        dest.writeString(this.introduce);
    }

    public static final Creator<Teachers> CREATOR = new Creator<Teachers>() {
        @Override
        public Teachers createFromParcel(Parcel source) {
            return new Teachers(source);
        }

        @Override
        public Teachers[] newArray(int size) {
            return new Teachers[size];
        }
    };
}
