/*
 * Holds values shared by the search code. YOUTUBE_API_URL is fixed when this class first loads, so
 * setting the property afterwards changes nothing.
 */
package com.jallera.myvideostatus.utils;

public final class Constants {
    /** A placeholder: the app's YouTube Data API key goes here. */
    public static final String API_KEY = "YOUR_API_KEY";
    /** The Data API's base URL; the system property youtube.api.url points it elsewhere. */
    public static final String YOUTUBE_API_URL =
            System.getProperty("youtube.api.url", "https://www.googleapis.com/youtube/v3/");

    private Constants() {
    }
}
