package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube player's interface, under the short names the app calls: a(String) cueVideo,
 * b(String) loadVideo, c() isPlaying, b() pause, a() release, a(boolean) setFullscreen.
 */
public interface YouTubePlayer {

    interface Provider {}

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    enum PlayerStyle { MINIMAL }

    void a(String videoId);

    void b(String videoId);

    boolean c();

    void b();

    void a();

    void a(boolean fullscreen);

    void setPlayerStyle(PlayerStyle style);
}
