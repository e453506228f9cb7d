package com.minotix.heclass.api;

import com.minotix.heclass.constant.ApiConstant;
import com.minotix.heclass.exception.TimeOutException;
import com.minotix.heclass.exception.TokenException;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit 管理；服务器地址可由系统属性 heclass.baseUrl 指定
 */
public class ApiManager {
    private static ApiManager instance;
    private final ApiService apiService;

    public static synchronized ApiManager getInstance() {
        if (instance == null) {
            instance = new ApiManager(System.getProperty("heclass.baseUrl", ApiUrls.baseUrl));
        }
        return instance;
    }

    private ApiManager(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ApiInterceptor())
                .addInterceptor(new CodeInterceptor())
                .build();
        apiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public ApiService getApiService() {
        return apiService;
    }

    /**
     * token 错误、验证超时转成异常，交给 TokenTimeoutRefresh 处理
     */
    private static class CodeInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            int code;
            try {
                code = new JSONObject(response.peekBody(1024 * 1024).string()).optInt("code", ApiConstant.SUCCESS);
            } catch (Exception e) {
                return response;
            }
            if (code == ApiConstant.TOKEN_ERROR) {
                response.close();
                throw new TokenException();
            }
            if (code == ApiConstant.TIME_OUT) {
                response.close();
                throw new TimeOutException();
            }
            return response;
        }
    }
}
