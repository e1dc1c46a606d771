/*
 * Ignores the developer key and plays nothing: onCreateView reports success whenever the YouTube
 * app is installed, passing itself as both provider and player.
 */
package com.google.android.youtube.player;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the YouTube player (the device's YouTube app and its renderer are not rebuilt here). It starts on a
 * device that has the YouTube app, else reports SERVICE_MISSING; its view shows the video it holds and whether it
 * plays.
 */
public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer, YouTubePlayer.Provider {
    static final String YOUTUBE_APP = "com.google.android.youtube";

    private OnInitializedListener listener;
    private TextView screen;
    private String videoId = "";
    private boolean playing;

    public static YouTubePlayerSupportFragment newInstance() { return new YouTubePlayerSupportFragment(); }

    public void initialize(String developerKey, OnInitializedListener listener) { this.listener = listener; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screen = new TextView(getActivity());
        screen.setTextColor(Color.WHITE);
        show(playing, videoId);
        try {
            getActivity().getPackageManager().getPackageInfo(YOUTUBE_APP, 0);
            listener.onInitializationSuccess(this, this, false);
        } catch (PackageManager.NameNotFoundException e) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
        }
        return screen;
    }

    private void show(boolean playing, String videoId) {
        this.playing = playing;
        this.videoId = videoId;
        screen.setText((playing ? "Playing " : "Paused ") + videoId);
    }

    @Override public void cueVideo(String videoId) { show(false, videoId); }

    @Override public void loadVideo(String videoId) { show(true, videoId); }

    @Override public boolean isPlaying() { return playing; }

    @Override public void pause() { show(false, videoId); }

    @Override public void release() { show(false, ""); }

    /**
     * Both setters do nothing here, unlike the library, which changes the player's display.
     */
    @Override public void setFullscreen(boolean fullscreen) {}

    @Override public void setPlayerStyle(PlayerStyle style) {}
}
