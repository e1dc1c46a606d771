/*
 * Each presenter builds its own Retrofit client, with Gson reading bodies and a callback executor
 * that posts to the main looper, so every view method runs on the UI thread. fetchRelatedVideos
 * queues one asynchronous search. A 2xx reply goes to onSearchSuccess, another status goes to
 * onSearchError with the text pulled from the error JSON, and a transport or parse failure goes to
 * onSearchError with the exception text.
 */
package com.jallera.myvideostatus.ui.fragments.search;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.jallera.myvideostatus.data.remote.YouTubeApi;
import com.jallera.myvideostatus.data.remote.youtube.model.SearchResponse;
import com.jallera.myvideostatus.utils.Constants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Asks the YouTube Data API for videos and answers the view on the main thread: onSearchSuccess with the
 * results, or onSearchError with the API's error message, or the failure's when there is no answer.
 */
public class SearchQueryPresenterImpl {
    private final SearchMVP view;
    private final YouTubeApi api;

    public SearchQueryPresenterImpl(SearchMVP view) {
        this.view = view;
        // Constants reads the base URL only once, when that class first loads, so the
        // youtube.api.url property must be set before any presenter is built.
        api = new Retrofit.Builder()
                .baseUrl(Constants.YOUTUBE_API_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(YouTubeApi.class);
    }

    /**
     * Several searches may be in flight at once. Their answers arrive in any order, and each one
     * reaches the view separately.
     */
    public void fetchRelatedVideos(String relatedToVideoId, String maxResults, String part, String key, String pageToken) {
        api.search(relatedToVideoId, maxResults, part, key, pageToken).enqueue(new Callback<SearchResponse>() {
            @Override
            public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                if (response.isSuccessful()) {
                    view.onSearchSuccess(response.body());
                } else {
                    view.onSearchError(errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<SearchResponse> call, Throwable t) {
                // t.getMessage() may be null, and it is passed on unchanged.
                view.onSearchError(t.getMessage());
            }
        });
    }

    /** The API's error body is {"error": {"code": ..., "message": ...}}. */
    private static String errorMessage(Response<?> response) {
        // A null error body, malformed JSON, a non-object or a missing key each throws a
        // RuntimeException (JsonParseException, IllegalStateException or NullPointerException),
        // and the HTTP reason phrase is used instead. For example, a 404 whose body lacks
        // error.message yields "Not Found".
        try {
            return new JsonParser().parse(response.errorBody().charStream()).getAsJsonObject()
                    .getAsJsonObject("error").get("message").getAsString();
        } catch (RuntimeException e) {
            return response.message();
        }
    }
}
