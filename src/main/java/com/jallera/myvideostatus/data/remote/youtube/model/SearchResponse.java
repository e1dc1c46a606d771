/*
 * Gson fills items from the answer's JSON array, and it stays null when the array is absent.
 */
package com.jallera.myvideostatus.data.remote.youtube.model;

import java.util.List;

/** The answer of the Data API's search. */
public class SearchResponse {
    private List<VideoItem> items;

    public List<VideoItem> getItems() {
        return items;
    }
}
