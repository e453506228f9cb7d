/*
 * Retrofit endpoints that the Api class routes every call through, with all responses returned as
 * raw strings.
 */
package com.minotix.heclass.api;

import com.minotix.heclass.base.BaseApi;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface ApiService {
    /**
     * The path segment is substituted into the base URL, which lets one method serve every POST
     * endpoint named in Restful.
     */
    @POST("{path}")
    Observable<String> post(@Path("path") String path, @Body BaseApi baseApi);

    @GET("{path}")
    Observable<String> get(@Path("path") String path);

    /**
     * Adds the second argument as an "id" query parameter.
     */
    @GET("{path}")
    Observable<String> get(@Path("path") String path, @Query("id") String Id);

    @PUT("Person")
    @Streaming
    Observable<String> updateImage(@Body RequestBody body);
}
