package com.minotix.heclass.apibean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A question (video lesson) of a course or paper. isVideo is "1" when the video plays in the app.
 */
public class Question implements Parcelable {
    private String key;
    private String title;
    private String image;
    private String video;
    private String isVideo;
    private String courseType;
    private int orderState;
    private String price;
    private String test;
    private String testTitle;
    private String teacherKey;
    private String teacherName;
    private String viewTime;
    private int viewCount;
    private int commentCount;
    private int goodCount;

    public Question() {
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

    public String isVideo() {
        return isVideo;
    }

    public String getCourseType() {
        return courseType;
    }

    public int getOrderState() {
        return orderState;
    }

    public String getPrice() {
        return price;
    }

    public String getTest() {
        return test;
    }

    public String getTestTitle() {
        return testTitle;
    }

    public String getTeacherKey() {
        return teacherKey;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getViewTime() {
        return viewTime;
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getGoodCount() {
        return goodCount;
    }

    protected Question(Parcel in) {
        this.key = in.readString();
        this.title = in.readString();
        this.image = in.readString();
        this.video = in.readString();
        this.isVideo = in.readString();
        this.courseType = in.readString();
        this.orderState = in.readInt();
        this.price = in.readString();
        this.test = in.readString();
        this.testTitle = in.readString();
        this.teacherKey = in.readString();
        this.teacherName = in.readString();
        this.viewTime = in.readString();
        this.viewCount = in.readInt();
        this.commentCount = in.readInt();
        this.goodCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.title);
        dest.writeString(this.image);
        dest.writeString(this.video);
        dest.writeString(this.isVideo);
        dest.writeString(this.courseType);
        dest.writeInt(this.orderState);
        dest.writeString(this.price);
        dest.writeString(this.test);
        dest.writeString(this.testTitle);
        dest.writeString(this.teacherKey);
        dest.writeString(this.teacherName);
        dest.writeString(this.viewTime);
        dest.writeInt(this.viewCount);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.goodCount);
    }

    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel source) {
            return new Question(source);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };
}
