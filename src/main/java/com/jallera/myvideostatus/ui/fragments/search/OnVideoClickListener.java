/*
 * Implemented by a screen that lists VideoItem rows, and called with the parsed result of the row
 * that was tapped.
 */
package com.jallera.myvideostatus.ui.fragments.search;

import com.jallera.myvideostatus.data.remote.youtube.model.VideoItem;

/** Told which video of a list was tapped. */
public interface OnVideoClickListener {
    void onVideoClick(VideoItem video);
}
