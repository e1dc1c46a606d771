/*
 * Only two results are defined here. The real enum also has SUCCESS, SERVICE_DISABLED and others,
 * and its dialogs come from the YouTube service.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

/** Stand-in for the YouTube player's start-up results; SERVICE_MISSING asks the user to install the YouTube app. */
public enum YouTubeInitializationResult {
    SERVICE_MISSING(true), INTERNAL_ERROR(false);

    private final boolean userRecoverable;

    YouTubeInitializationResult(boolean userRecoverable) { this.userRecoverable = userRecoverable; }

    public boolean isUserRecoverableError() { return userRecoverable; }

    public Dialog getErrorDialog(final Activity activity, final int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("This video needs the YouTube app.")
                .setPositiveButton("Get YouTube", (dialog, which) -> activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + YouTubePlayerSupportFragment.YOUTUBE_APP)), requestCode))
                .create();
    }
}
