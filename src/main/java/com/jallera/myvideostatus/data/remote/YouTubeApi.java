/*
 * Declares the related-video search as a Retrofit call. Each argument becomes a query parameter
 * next to the fixed type=video, and Retrofit leaves out any argument that is null, such as
 * pageToken on a first page.
 */
package com.jallera.myvideostatus.data.remote;

import com.jallera.myvideostatus.data.remote.youtube.model.SearchResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The YouTube Data API v3 calls the app makes. */
public interface YouTubeApi {

    @GET("search?type=video")
    Call<SearchResponse> search(@Query("relatedToVideoId") String relatedToVideoId, @Query("maxResults") String maxResults,
                                @Query("part") String part, @Query("key") String key, @Query("pageToken") String pageToken);
}
