package com.minotix.heclass.greendaobean;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A chat with one teacher; orderState tells whether the user ordered the course (may chat).
 */
@Entity
public class ChatGroup implements Parcelable {
    @Id
    private Long localId;
    private String key;
    private String teacher;
    private String teacherName;
    private String teacherDepart;
    private String teacherIntroduce;
    private String subject;
    private boolean orderState;
    private String lastTime;
    private String lastMessage;
    private String userUnread;

    @Generated(hash = -709802340)
    public ChatGroup(Long localId, String key, String teacher, String teacherName, String teacherDepart, String teacherIntroduce, String subject, boolean orderState, String lastTime, String lastMessage, String userUnread) {
        this.localId = localId;
        this.key = key;
        this.teacher = teacher;
        this.teacherName = teacherName;
        this.teacherDepart = teacherDepart;
        this.teacherIntroduce = teacherIntroduce;
        this.subject = subject;
        this.orderState = orderState;
        this.lastTime = lastTime;
        this.lastMessage = lastMessage;
        this.userUnread = userUnread;
    }

    @Generated(hash = -689391935)
    public ChatGroup() {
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

    public String getTeacher() {
        return this.teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getTeacherName() {
        return this.teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherDepart() {
        return this.teacherDepart;
    }

    public void setTeacherDepart(String teacherDepart) {
        this.teacherDepart = teacherDepart;
    }

    public String getTeacherIntroduce() {
        return this.teacherIntroduce;
    }

    public void setTeacherIntroduce(String teacherIntroduce) {
        this.teacherIntroduce = teacherIntroduce;
    }

    public String getSubject() {
        return this.subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public boolean getOrderState() {
        return this.orderState;
    }

    public void setOrderState(boolean orderState) {
        this.orderState = orderState;
    }

    public String getLastTime() {
        return this.lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getLastMessage() {
        return this.lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getUserUnread() {
        return this.userUnread;
    }

    public void setUserUnread(String userUnread) {
        this.userUnread = userUnread;
    }

    protected ChatGroup(Parcel in) {
        this.localId = (Long) in.readValue(Long.class.getClassLoader());
        this.key = in.readString();
        this.teacher = in.readString();
        this.teacherName = in.readString();
        this.teacherDepart = in.readString();
        this.teacherIntroduce = in.readString();
        this.subject = in.readString();
        this.orderState = in.readByte() != 0;
        this.lastTime = in.readString();
        this.lastMessage = in.readString();
        this.userUnread = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.localId);
        dest.writeString(this.key);
        dest.writeString(this.teacher);
        dest.writeString(this.teacherName);
        dest.writeString(this.teacherDepart);
        dest.writeString(this.teacherIntroduce);
        dest.writeString(this.subject);
        dest.writeByte(this.orderState ? (byte) 1 : (byte) 0);
        dest.writeString(this.lastTime);
        dest.writeString(this.lastMessage);
        dest.writeString(this.userUnread);
    }

    public static final Creator<ChatGroup> CREATOR = new Creator<ChatGroup>() {
        @Override
        public ChatGroup createFromParcel(Parcel source) {
            return new ChatGroup(source);
        }

        @Override
        public ChatGroup[] newArray(int size) {
            return new ChatGroup[size];
        }
    };
}
