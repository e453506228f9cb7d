/*
 * Names the endpoint path segments that callers pass as path to Api and ApiService.
 * TokenTimeoutRefresh, for example, posts to Restful.Token.
 */
package com.minotix.heclass.api;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * StringDef lets lint flag an annotated String parameter that gets a value outside this set.
 * SOURCE retention keeps the annotation out of the compiled classes.
 */
@StringDef({
        Restful.App,
        Restful.User,
        Restful.Inc,
        Restful.Weixin,
        Restful.Token,
        Restful.Exercises,
        Restful.Common,
        Restful.Login,
        Restful.Data,
        Restful.Person,
        Restful.Course,
        Restful.Upload,
        Restful.Message,
})
@Retention(RetentionPolicy.SOURCE)
public @interface Restful {
    String App="App";
    String User="User";
    // The value is upper case "INC" even though the constant is named Inc, and it is the value
    // that goes into the URL.
    String Inc="INC";
    String Weixin="Weixin";
    String Token="Token";
    String Exercises="Exercises";
    String Common="Common";
    String Login="Login";
    String Data ="Data";
    String Person ="Person";
    String Course ="Course";
    String Upload="Upload";
    String Message="Message";
}
