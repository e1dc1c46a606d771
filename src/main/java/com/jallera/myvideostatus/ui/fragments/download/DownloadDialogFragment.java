/*
 * onCreateView builds the target file and starts a worker thread that streams the URL into it.
 * Progress and the final outcome are posted back to the main looper, because views and the player
 * screen may only be touched there. The player screen is found as the fragment in
 * android.R.id.content, so the dialog expects to sit over MainActivity's screen. A new download
 * starts every time the view is created.
 */
package com.jallera.myvideostatus.ui.fragments.download;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jallera.good.morning.video.status.R;
import com.jallera.myvideostatus.ui.fragments.video.PlayVideoFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * Downloads a video on a background thread to <external storage>/<app_name>/<title>.mp4, the file that
 * PlayVideoFragment.downloadAndShare looks for, showing progress and speed. A whole file is shared to the
 * share code through the player screen; a failed download is deleted and its message goes to the screen's
 * onSearchError.
 */
public class DownloadDialogFragment extends DialogFragment {
    /**
     * Bound to the main looper, so both progress updates and the final share or error run on the
     * UI thread.
     */
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private ProgressBar progress;
    private TextView txtSpeed;

    /**
     * The values go into the argument Bundle, so they survive the fragment being re-created.
     * shareLocation is handed back unchanged to shareVideo.
     */
    public static DownloadDialogFragment newInstance(String url, String title, int shareLocation) {
        DownloadDialogFragment dialog = new DownloadDialogFragment();
        Bundle args = new Bundle();
        args.putString("URL", url);
        args.putString("TITLE", title);
        args.putInt("SHARE", shareLocation);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_download, container, false);
        progress = view.findViewById(R.id.progress);
        txtSpeed = view.findViewById(R.id.txtSpeed);
        // The cast expects the content area to hold the player screen, as MainActivity arranges,
        // and it fails if anything else is there.
        final PlayVideoFragment screen = (PlayVideoFragment) getFragmentManager().findFragmentById(android.R.id.content);
        final String url = getArguments().getString("URL");
        final int shareLocation = getArguments().getInt("SHARE");
        // Uses the same folder and name as the share code, so a later share of this title finds
        // the finished file instead of downloading again.
        final File file = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name),
                getArguments().getString("TITLE") + ".mp4");
        new Thread(() -> {
            // Only IOException is caught. The partial file is deleted so that it is never later
            // taken as a whole video.
            try {
                download(url, file);
                mainThread.post(() -> {
                    // The dialog is dismissed before shareVideo runs, so it is already gone when
                    // the share starts.
                    dismiss();
                    screen.shareVideo(shareLocation, file);
                });
            } catch (IOException e) {
                file.delete();
                mainThread.post(() -> screen.onSearchError(e.getMessage()));
            }
        }).start();
        return view;
    }

    /**
     * Streams the body in 8 KB chunks and posts progress after each chunk. A non-200 status throws
     * before the FileOutputStream is opened, so no file is created in that case.
     */
    private void download(String url, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("Download failed: " + connection.getResponseCode() + " " + connection.getResponseMessage());
        }
        // getContentLengthLong gives -1 when the server sends no length, and the percent step
        // below turns that into 0.
        long total = connection.getContentLengthLong(), done = 0, start = System.nanoTime();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                // Multiplying before dividing keeps integer division from rounding to 0. For
                // example, 4096 of 16384 bytes gives 100*4096/16384 = 25.
                final int percent = total > 0 ? (int) (100 * done / total) : 0;
                // Elapsed nanoseconds divided by 1000 give microseconds, floored at 1 so the
                // division never hits zero. For example, 2,048,000 bytes after 2,000,000 µs gives
                // 2,048,000,000,000/1024/2,000,000 = 1000 KB/s.
                final long kbPerSecond = done * 1_000_000 / 1024 / Math.max(1, (System.nanoTime() - start) / 1000);
                // Each chunk posts its own update with the values captured as finals, so later
                // chunks cannot change what an earlier post shows.
                mainThread.post(() -> {
                    progress.setProgress(percent);
                    txtSpeed.setText(String.format(Locale.US, "%d%%  %d KB/s", percent, kbPerSecond));
                });
            }
        }
    }
}
