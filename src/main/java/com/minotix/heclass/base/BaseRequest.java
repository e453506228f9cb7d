/*
 * Gathers the parameters of one API call as optional string fields set through plain setters
 * without checks. addDeviceInfor fills the device and app fields on demand, and submit wraps the
 * object, with an action and a version, into the BaseApi that is posted.
 */
package com.minotix.heclass.base;

import android.os.Build;

import com.igexin.sdk.PushManager;
import com.minotix.heclass.BuildConfig;
import com.minotix.heclass.xApplication;

/**
 * 请求参数，作为 BaseApi 的 data 发送；未设置的字段(null)不会序列化
 */
public class BaseRequest {
    /**
     * Every value is a string, so numbers such as size or index are sent as text; setting a field
     * twice keeps the last value.
     */
    private String id;
    private String password;
    private String code;
    private String key;
    private String name;
    private String validate;
    private String pay;
    private String union;
    private String integral;
    private String inviterID;
    private String version;
    /**
     * The user-prefixed fields are separate from the plain ones (userId vs id, userName vs name,
     * userCode vs code); setting one does not fill the other.
     */
    private String userId;
    private String userName;
    private String userSex;
    private String userCardType;
    private String userCardNo;
    private String userAddress;
    private String userInviterID;
    private String userOpenId;
    private String userUnionId;
    private String userCode;
    private String size;
    private String index;
    private String group;
    private String content;
    private String flag;
    private String grade;
    private String subject;
    private String subjects;
    private String product;
    private String number;
    private String ip;
    private String type;
    private String questionOrTest;
    private String question;
    private String test;
    private String user;
    private String video;
    private String keyword;
    private String teacher;
    // 设备信息
    private String model;
    private String brand;
    private String osVersion;
    private String appVersion;
    /**
     * Filled by addDeviceInfor with the GeTui client id returned at that moment.
     */
    private String clientId;

    public BaseRequest() {
    }

    /**
     * Not called by the constructor, so only requests that call it carry device fields. It reads
     * the Build constants, the app's BuildConfig version name and the push client id for the
     * application context, overwriting any earlier values.
     */
    public void addDeviceInfor() {
        model = Build.MODEL;
        brand = Build.BRAND;
        osVersion = Build.VERSION.RELEASE;
        appVersion = BuildConfig.VERSION_NAME;
        clientId = PushManager.getInstance().getClientid(xApplication.getApplication());
    }

    /**
     * The BaseApi keeps this same object as its data, not a copy, so setters called after submit
     * change what is sent. The time is stamped when submit is called.
     */
    public BaseApi submit(String action, String version) {
        return new BaseApi(action, version, this);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public void setUnion(String union) {
        this.union = union;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setInviterID(String inviterID) {
        this.inviterID = inviterID;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public void setUserCardType(String userCardType) {
        this.userCardType = userCardType;
    }

    public void setUserCardNo(String userCardNo) {
        this.userCardNo = userCardNo;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public void setUserInviterID(String userInviterID) {
        this.userInviterID = userInviterID;
    }

    public void setUserOpenId(String userOpenId) {
        this.userOpenId = userOpenId;
    }

    public void setUserUnionId(String userUnionId) {
        this.userUnionId = userUnionId;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubjects(String subjects) {
        this.subjects = subjects;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setQuestionOrTest(String questionOrTest) {
        this.questionOrTest = questionOrTest;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setTest(String test) {
        this.test = test;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }
}
