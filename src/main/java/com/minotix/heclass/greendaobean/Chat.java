package com.minotix.heclass.greendaobean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.minotix.heclass.constant.MultiItemConstant;
import com.minotix.heclass.greendao.SQL;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * A chat message of a group. Rows sent by the logged-in user use the student layout.
 */
@Entity
public class Chat implements MultiItemEntity {
    @Id
    private Long localId;
    @Unique
    private String key;
    private String from;
    private String to;
    private String content;
    private String time;
    private String group;

    @Generated(hash = -1722710619)
    public Chat(Long localId, String key, String from, String to, String content, String time, String group) {
        this.localId = localId;
        this.key = key;
        this.from = from;
        this.to = to;
        this.content = content;
        this.time = time;
        this.group = group;
    }

    @Generated(hash = 2003803396)
    public Chat() {
    }

    /**
     * CHAT_STUDENT when the logged-in user sent it, else CHAT_TEACHER.
     */
    @Override
    public int getItemType() {
        UserInfor userInfor = SQL.getInstance().getUserInfor();
        if (userInfor != null && from != null && from.equals(userInfor.getUserKey())) {
            return MultiItemConstant.CHAT_STUDENT;
        }
        return MultiItemConstant.CHAT_TEACHER;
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

    public String getFrom() {
        return this.from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return this.to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getGroup() {
        return this.group;
    }

    public void setGroup(String group) {
        this.group = group;
    }
}
