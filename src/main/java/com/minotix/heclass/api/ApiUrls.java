/*
 * Fixed addresses for the API base, the server image folders and the WeChat OAuth endpoint.
 */
package com.minotix.heclass.api;

public class ApiUrls {
    public final static String WEIXIN="https://api.weixin.qq.com/sns/oauth2/";
    /****************************图片地址目录 StartWith "http://image.school.example/" *********************************************/
    private static final String API_IMAGE_MAIN="http://image.school.example/";
    /**
     * Each media folder is the image host plus a fixed subdirectory, so changing API_IMAGE_MAIN
     * moves all of them together.
     */
    public final static String API_IMAGE_ADDRESS =API_IMAGE_MAIN+"DataImages/";
    public final static String API_IMAGE_ATTD_ADDRESS =API_IMAGE_MAIN+"AttdImages/";
    public final static String API_IMAGE_VOICE_ADDRESS =API_IMAGE_MAIN+"OtherRadio/";
    public final static String API_IMAGE_VIDEO_ADDRESS =API_IMAGE_MAIN+"OtherVideo/";
    public final static String API_MESSAGE_GROUP_ICON=API_IMAGE_MAIN+"icons/";

    public final static String API_IMAGE_CODE_ADDRESS =API_IMAGE_MAIN+"CodeImages/";


    /*****************************API根元素,动态地址************************************************/
    public final static String baseUrl="https://restfulapi.school.example/api/";
    /**
     * This is the only field here that is not final, and it starts empty until some code assigns
     * it.
     */
    public static String baseUrl_Dynamic="";
    /**
     * This is the endpoint queried for API info. Unlike baseUrl, it and baseUrlIP use plain http.
     */
    public final static String getDynamicUrl="http://restfulapi.school.example/api/api/ApiInfo";
    public final static String baseUrlIP="http://203.0.113.75/api/";
}
