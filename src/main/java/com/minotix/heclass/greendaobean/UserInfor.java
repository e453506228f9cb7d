package com.minotix.heclass.greendaobean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * The logged-in user (a single row). Also the user bean of the login replies.
 */
@Entity
public class UserInfor {
    @Id
    private Long localId;
    private String token;
    private String userId;
    private String unionId;
    private String userKey;
    private String userName;
    private String userIsValidate;
    private String showPay;
    private String userIntegral;

    @Generated(hash = -234008277)
    public UserInfor(Long localId, String token, String userId, String unionId, String userKey, String userName, String userIsValidate, String showPay, String userIntegral) {
        this.localId = localId;
        this.token = token;
        this.userId = userId;
        this.unionId = unionId;
        this.userKey = userKey;
        this.userName = userName;
        this.userIsValidate = userIsValidate;
        this.showPay = showPay;
        this.userIntegral = userIntegral;
    }

    @Generated(hash = -24354765)
    public UserInfor() {
    }

    public Long getLocalId() {
        return this.localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUnionId() {
        return this.unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getUserKey() {
        return this.userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIsValidate() {
        return this.userIsValidate;
    }

    public void setUserIsValidate(String userIsValidate) {
        this.userIsValidate = userIsValidate;
    }

    public String getShowPay() {
        return this.showPay;
    }

    public void setShowPay(String showPay) {
        this.showPay = showPay;
    }

    public String getUserIntegral() {
        return this.userIntegral;
    }

    public void setUserIntegral(String userIntegral) {
        this.userIntegral = userIntegral;
    }
}
