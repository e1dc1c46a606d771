/*
 * Subset of the library's YouTubePlayer; PlayerStyle lacks DEFAULT and CHROMELESS.
 */
package com.google.android.youtube.player;

/** Stand-in for the YouTube player's interface: the members the app calls. */
public interface YouTubePlayer {

    interface Provider {}

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    enum PlayerStyle { MINIMAL }

    void cueVideo(String videoId);

    void loadVideo(String videoId);

    boolean isPlaying();

    void pause();

    void release();

    void setFullscreen(boolean fullscreen);

    void setPlayerStyle(PlayerStyle style);
}
