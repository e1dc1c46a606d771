/*
 * The presenter calls exactly one of these for each request, from its main-thread callbacks.
 */
package com.jallera.myvideostatus.ui.fragments.search;

import com.jallera.myvideostatus.data.remote.youtube.model.SearchResponse;

/** The view that SearchQueryPresenterImpl answers, on the main thread. */
public interface SearchMVP {
    void onSearchSuccess(SearchResponse searchResponse);

    void onSearchError(String error);
}
