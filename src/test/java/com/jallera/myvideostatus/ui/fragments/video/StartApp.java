/*
 * Uses PlayVideoFragmentTest's helpers as a launcher. It opens the screen, waits for related rows
 * or a snackbar, and prints the toolbar, title, player state and related titles. It can then tap
 * one button and report the intent or message that follows, and it lists the files in the app's
 * folder.
 */
package com.jallera.myvideostatus.ui.fragments.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (not a test; see the README): opens MainActivity under Robolectric against the YouTube server stand-in,
 * on a device with the apps that -Dapps names, and prints what the screen shows. -Dvideo and -Dtitle pick the
 * video; -Dtap names a button (lnrWhatsapp, lnrInsta, lnrFacebook, lnrMore, fbDownload) to tap.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        PlayVideoFragmentTest app = new PlayVideoFragmentTest();
        // The default -Dapps is YOUTUBE plus all three share apps, joined with commas to match the
        // split below.
        String apps = String.join(",", PlayVideoFragmentTest.YOUTUBE, String.join(",", PlayVideoFragmentTest.SHARE_APPS));
        app.launch(System.getProperty("video", "gm0000001aa"), System.getProperty("title", "Good Morning Sunshine"),
                System.getProperty("apps", apps).split(","));
        // Either outcome ends the wait: rows for a known id, or the error snackbar for an unknown
        // one.
        PlayVideoFragmentTest.waitFor(() -> app.rows().getChildCount() > 0 || app.snackbar() != null);
        System.out.println("Toolbar: " + ((android.support.v7.widget.Toolbar) app.activity.findViewById(com.jallera.good.morning.video.status.R.id.toolbar)).getTitle());
        System.out.println("Title:   " + app.screen.txtTitle.getText());
        System.out.println("Player:  " + app.player());
        for (int i = 0; i < app.rows().getChildCount(); i++) {
            System.out.println("Related: " + ((TextView) app.rows().getChildAt(i).findViewById(com.jallera.good.morning.video.status.R.id.txtTitle)).getText());
        }
        String tap = System.getProperty("tap", "");
        if (!tap.isEmpty()) {
            // The snackbar from before the tap is kept, so a new message counts as a result even
            // when no intent starts.
            String before = app.snackbar();
            // getIdentifier turns the -Dtap name into an id from the app's resources at run time.
            app.click(app.activity.getResources().getIdentifier(tap, "id", app.activity.getPackageName()));
            Intent[] started = new Intent[1];
            PlayVideoFragmentTest.waitFor(() -> (started[0] = app.nextStarted()) != null || !java.util.Objects.equals(app.snackbar(), before));
            System.out.println("Started: " + (started[0] == null ? "nothing"
                    : started[0].toUri(0) + " stream=" + started[0].getParcelableExtra(Intent.EXTRA_STREAM)));
        }
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            System.out.println("Dialog:  " + shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
        }
        String message = app.snackbar();
        System.out.println("Message: " + (message == null ? "none" : message));
        // videoFile creates the folder, so listFiles has a folder to read even when nothing was
        // downloaded.
        File folder = app.videoFile("x").getParentFile();
        for (File file : folder.listFiles()) {
            System.out.println("On disk: " + file + " (" + file.length() + " bytes)");
        }
    }
}
