package com.minotix.heclass.greendaobean;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A course (or paper); color is "#RRGGBB", orderState is "1" when ordered.
 */
@Entity
public class Courses implements Parcelable {
    @Id
    private Long localId;
    private String key;
    private String title;
    private String teacher;
    private String teacherKey;
    private String courseType;
    private String orderState;
    private String color;
    private String icon;
    private String image;
    private int goodCount;
    private int commentCount;
    private int viewCount;
    private int questionCount;

    @Generated(hash = -1656498747)
    public Courses(Long localId, String key, String title, String teacher, String teacherKey, String courseType, String orderState, String color, String icon, String image, int goodCount, int commentCount, int viewCount, int questionCount) {
        this.localId = localId;
        this.key = key;
        this.title = title;
        this.teacher = teacher;
        this.teacherKey = teacherKey;
        this.courseType = courseType;
        this.orderState = orderState;
        this.color = color;
        this.icon = icon;
        this.image = image;
        this.goodCount = goodCount;
        this.commentCount = commentCount;
        this.viewCount = viewCount;
        this.questionCount = questionCount;
    }

    @Generated(hash = 1047062962)
    public Courses() {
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

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTeacher() {
        return this.teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getTeacherKey() {
        return this.teacherKey;
    }

    public void setTeacherKey(String teacherKey) {
        this.teacherKey = teacherKey;
    }

    public String getCourseType() {
        return this.courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getOrderState() {
        return this.orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getColor() {
        return this.color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getGoodCount() {
        return this.goodCount;
    }

    public void setGoodCount(int goodCount) {
        this.goodCount = goodCount;
    }

    public int getCommentCount() {
        return this.commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getViewCount() {
        return this.viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getQuestionCount() {
        return this.questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    protected Courses(Parcel in) {
        this.localId = (Long) in.readValue(Long.class.getClassLoader());
        this.key = in.readString();
        this.title = in.readString();
        this.teacher = in.readString();
        this.teacherKey = in.readString();
        this.courseType = in.readString();
        this.orderState = in.readString();
        this.color = in.readString();
        this.icon = in.readString();
        this.image = in.readString();
        this.goodCount = in.readInt();
        this.commentCount = in.readInt();
        this.viewCount = in.readInt();
        this.questionCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.localId);
        dest.writeString(this.key);
        dest.writeString(this.title);
        dest.writeString(this.teacher);
        dest.writeString(this.teacherKey);
        dest.writeString(this.courseType);
        dest.writeString(this.orderState);
        dest.writeString(this.color);
        dest.writeString(this.icon);
        dest.writeString(this.image);
        dest.writeInt(this.goodCount);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.viewCount);
        dest.writeInt(this.questionCount);
    }

    public static final Creator<Courses> CREATOR = new Creator<Courses>() {
        @Override
        public Courses createFromParcel(Parcel source) {
            return new Courses(source);
        }

        @Override
        public Courses[] newArray(int size) {
            return new Courses[size];
        }
    };
}
