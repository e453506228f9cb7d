package com.minotix.heclass.greendaobean;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A notice message group; code "001"-"004" picks its icon, unread counts its new messages.
 */
@Entity
public class MessageGroup implements Parcelable {
    @Id
    private Long localId;
    private String code;
    private String title;
    private int unread;

    @Generated(hash = 1453662831)
    public MessageGroup(Long localId, String code, String title, int unread) {
        this.localId = localId;
        this.code = code;
        this.title = title;
        this.unread = unread;
    }

    @Generated(hash = 402240356)
    public MessageGroup() {
    }

    public Long getLocalId() {
        return this.localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUnread() {
        return this.unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    protected MessageGroup(Parcel in) {
        this.localId = (Long) in.readValue(Long.class.getClassLoader());
        this.code = in.readString();
        this.title = in.readString();
        this.unread = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.localId);
        dest.writeString(this.code);
        dest.writeString(this.title);
        dest.writeInt(this.unread);
    }

    public static final Creator<MessageGroup> CREATOR = new Creator<MessageGroup>() {
        @Override
        public MessageGroup createFromParcel(Parcel source) {
            return new MessageGroup(source);
        }

        @Override
        public MessageGroup[] newArray(int size) {
            return new MessageGroup[size];
        }
    };
}
