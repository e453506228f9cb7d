/*
 * OkHttp interceptor that adds a "Token" header to every request. It reads the token from SpToken
 * storage only while its static copy is null or empty.
 */
package com.minotix.heclass.api;

import com.minotix.heclass.shared.SpToken;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ApiInterceptor extends SpToken implements Interceptor {
    /**
     * The static cache is shared by all requests. updateToken replaces it, so calls made after a
     * token refresh send the new value.
     */
    private static String Token=null;
    public static boolean TokenRenew=false;

    @Override
    public Response intercept(Chain chain) throws IOException {
        if(Token==null||Token.equals("")){
            Token=getToken();
        }
        Request request = chain.request()
                .newBuilder()
                .addHeader("Token", Token)
                .build();
        return chain.proceed(request);
    }

    /**
     * Updates the in-memory copy before persisting it and returns the result of the storage write.
     */
    public static boolean updateToken(String token){
        Token=token;
        return setToekn(token);
    }
}
