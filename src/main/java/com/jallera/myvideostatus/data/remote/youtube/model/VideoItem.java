/*
 * Gson fills these nested classes by matching field names to JSON keys, so renaming a field
 * silently stops it from being filled. Any level missing from the answer stays null, so a caller
 * walking down to a thumbnail URL must check each step.
 */
package com.jallera.myvideostatus.data.remote.youtube.model;

import com.google.gson.annotations.SerializedName;

/** One video of a search answer: items[].id.videoId, items[].snippet.title and its default thumbnail. */
public class VideoItem {
    private Id id;
    private Snippet snippet;

    public Id getId() {
        return id;
    }

    public Snippet getSnippet() {
        return snippet;
    }

    public static class Id {
        private String videoId;

        public String getVideoId() {
            return videoId;
        }
    }

    public static class Snippet {
        private String title;
        private Thumbnails thumbnails;

        public String getTitle() {
            return title;
        }

        public Thumbnails getThumbnails() {
            return thumbnails;
        }
    }

    public static class Thumbnails {
        /**
         * Default is a Java keyword, so the field carries another name and this annotation maps
         * the JSON key onto it.
         */
        @SerializedName("default")
        private Thumbnail defaultThumbnail;

        public Thumbnail getDefault() {
            return defaultThumbnail;
        }
    }

    public static class Thumbnail {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
