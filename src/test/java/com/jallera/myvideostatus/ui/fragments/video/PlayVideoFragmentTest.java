/*
 * Drives the player screen through MainActivity under Robolectric. The Data API base URL and the
 * HTTP proxy both point at one local YouTubeServer that serves stubs/catalog, so searches and
 * downloads stay on the machine. Every test starts with launch or launchWithRelated, which install
 * packages and bring the activity to resumed. Replies arrive on other threads, so waitFor idles
 * the main looper until the expected state appears. The server and the system properties stay set
 * for the rest of the JVM.
 */
package com.jallera.myvideostatus.ui.fragments.video;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.jallera.good.morning.video.status.R;
import com.jallera.myvideostatus.ui.MainActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import youtube.YouTubeServer;

/** The player screen as MainActivity opens it, against the YouTube server stand-in in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class PlayVideoFragmentTest {
    /**
     * Without YOUTUBE among the installed packages the player fails to start and shows its error
     * dialog, which playerStartFailureShowsErrorDialogOrToast relies on.
     */
    static final String YOUTUBE = "com.google.android.youtube", WHATSAPP = "com.whatsapp";
    /**
     * SHARE_BUTTONS[i] shares to SHARE_APPS[i], so the two arrays must stay in the same order.
     */
    static final String[] SHARE_APPS = {WHATSAPP, "com.instagram.android", "com.facebook.katana"};
    static final int[] SHARE_BUTTONS = {R.id.lnrWhatsapp, R.id.lnrInsta, R.id.lnrFacebook};
    /**
     * Shared by all tests and never closed, because the properties that point at it are set only
     * once.
     */
    private static YouTubeServer server;

    ActivityController<MainActivity> controller;
    MainActivity activity;
    PlayVideoFragment screen;

    /** Starts the stand-in once and points the Data API and the watch URL's proxy at it, then opens the screen. */
    void launch(String id, String title, String... packages) throws IOException {
        // The properties must be set before Constants first loads, since the base URL is read only
        // at that moment.
        if (server == null) {
            server = new YouTubeServer(Paths.get("stubs/catalog"), 0);
            System.setProperty("youtube.api.url", "http://127.0.0.1:" + server.port() + "/youtube/v3/");
            // With these properties, HttpURLConnection sends every plain-http request, such as a
            // download, to the server whatever host the URL names.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
        Context context = RuntimeEnvironment.getApplication();
        // Packages are installed before the activity is built, because whether YOUTUBE is present
        // already decides how the player starts.
        for (String name : packages) install(name);
        Intent intent = new Intent(context, MainActivity.class).putExtra("ID", id).putExtra("TITLE", title).putExtra("IMG", "");
        // setup() runs create, start, resume and visible, so MainActivity has committed the screen
        // by the next line.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        // Runs posted work, such as the fragment transaction, before the screen is looked up.
        shadowOf(getMainLooper()).idle();
        screen = (PlayVideoFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Registers the package with the shadow PackageManager only, which is enough for checks that
     * ask whether it is installed.
     */
    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Opens the first catalog video and waits until its three related results are in the adapter
     * and at least two rows are laid out, since later tests index rows 0 and 1.
     */
    void launchWithRelated(String... packages) throws IOException {
        launch("gm0000001aa", "Good Morning Sunshine", packages);
        waitFor(() -> rows().getAdapter().getItemCount() == 3 && rows().getChildCount() > 1);
    }

    /**
     * Each round idles the main looper, so callbacks posted from network threads run, and
     * Thread.yield gives the workers time to post. The loop fails with "timed out" after 10,000 ms
     * of wall time.
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idle();
            Thread.yield();
        }
    }

    RecyclerView rows() {
        return screen.rvRelatedVideo;
    }

    /**
     * The player's first child is a TextView whose text reports its state, such as "Paused <id>"
     * or "Playing <id>".
     */
    TextView playerView() {
        return (TextView) ((ViewGroup) activity.findViewById(R.id.youtube_view)).getChildAt(0);
    }

    String player() {
        return playerView().getText().toString();
    }

    /**
     * Idles after the click, so work the handler posts has run before the assertion.
     */
    void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text of the snackbar on screen, once the one before it has gone. */
    String snackbar() {
        // Advancing the looper clock by 500 ms lets a replaced snackbar finish leaving, so the
        // lookup finds only the newest text, or null when none is shown.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Creates the app's folder so a test can write a file there, and returns the path that the
     * download and share code use.
     */
    File videoFile(String title) {
        File folder = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name));
        folder.mkdirs();
        return new File(folder, title + ".mp4");
    }

    /**
     * Removes and returns the next intent the activity started, or null when none is left, so each
     * call consumes one intent.
     */
    Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsToolbarPlayerAndSlashFreeTitle() throws IOException {
        // The slash in the title becomes a space, and the player starts paused on the launch id.
        launch("gm0000002bb", "Sunrise/Sunset Wishes", YOUTUBE);
        android.support.v7.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle());
        assertEquals("Sunrise Sunset Wishes", screen.txtTitle.getText().toString());
        assertEquals("Paused gm0000002bb", player());
    }

    @Test
    public void relatedListShowsTheRelatedVideosOnAlternatingCards() throws IOException {
        launchWithRelated(YOUTUBE);
        String[] titles = {"Sunrise/Sunset Wishes", "Morning Roses"};
        // Card colours alternate by position, yellow and then purple.
        int[] colors = {R.color.colorYellow, R.color.colorPurple};
        for (int i = 0; i < titles.length; i++) {
            View row = rows().getChildAt(i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
            assertEquals(activity.getColor(colors[i]), ((CardView) row).getCardBackgroundColor().getDefaultColor());
            ImageView thumbnail = row.findViewById(R.id.imgThumbnail);
            // Thumbnails load asynchronously, so the test waits on each row until its image is
            // set.
            waitFor(() -> thumbnail.getDrawable() != null);
        }
    }

    @Test
    public void tapOnARelatedVideoPlaysItWithItsSlashFreeTitle() throws IOException {
        launchWithRelated(YOUTUBE);
        // The tap plays the row's video at once, with no waiting, and sets the title by the same
        // slash-to-space rule.
        rows().getChildAt(0).performClick();
        assertEquals("Playing gm0000002bb", player());
        assertEquals("Sunrise Sunset Wishes", screen.txtTitle.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pullBringsTheOriginalVideoBackAndFetchesTheListAgain() throws IOException {
        // The spinner calls the refresh listener when its animation ends, which only a real draw runs.
        ShadowView.setUseRealDrawTraversals(true);
        launchWithRelated(YOUTUBE);
        // Playing another video and then emptying the list means the refresh must both switch back
        // and fetch again for the test to pass.
        rows().getChildAt(1).performClick();
        ((RelatedVideoAdapter) rows().getAdapter()).videos.clear();
        rows().getAdapter().notifyDataSetChanged();
        long now = SystemClock.uptimeMillis();
        // A down at y=10, a move to y=400 and an up at y=400, all at x=100, drag far enough to
        // start a refresh.
        for (int[] event : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            screen.swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(now, now, event[0], 100, event[1], 0));
        }
        // One second of looper time lets the spinner animation end and the refresh listener run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Playing gm0000001aa", player());
        assertEquals("Good Morning Sunshine", screen.txtTitle.getText().toString());
        assertFalse(screen.swipeRefresh.isRefreshing());
        waitFor(() -> rows().getAdapter().getItemCount() == 3);
    }

    @Test
    public void failedRelatedFetchShowsTheApiError() throws IOException {
        // The server does not know this id, so the search fails and the snackbar shows the message
        // from the API's error JSON.
        launch("unknown0000", "Lost", YOUTUBE);
        waitFor(() -> "Requested entity was not found.".equals(snackbar()));
    }

    @Test
    public void playerStartFailureShowsErrorDialogOrToast() throws IOException {
        launch("gm0000001aa", "Good Morning Sunshine");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Without YOUTUBE the recoverable start failure shows a dialog. Passing an unrecoverable
        // result directly instead gives a toast that names the result.
        screen.onInitializationFailure(null, YouTubeInitializationResult.INTERNAL_ERROR);
        assertEquals("error: INTERNAL_ERROR", toast());
    }

    @Test
    public void shareButtonsNeedTheirAppThenANetwork() throws IOException {
        launch("gm0000001aa", "Good Morning Sunshine", YOUTUBE);
        String[] messages = {"WhatsApp is not installed...", "Instagram is not installed...", "Facebook is not installed..."};
        // With none of the share apps installed, each button only reports that its own app is
        // missing.
        for (int i = 0; i < 3; i++) {
            click(SHARE_BUTTONS[i]);
            assertEquals(messages[i], snackbar());
        }
        install(WHATSAPP);
        // The app is now present but the network is gone, which shows the app check comes before
        // the connectivity check.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        click(R.id.lnrWhatsapp);
        assertEquals("No Internet !!", snackbar());
    }

    @Test
    public void fileOnDiskIsSharedToEachAppAndPausesThePlayer() throws IOException {
        launchWithRelated(YOUTUBE, SHARE_APPS[0], SHARE_APPS[1], SHARE_APPS[2]);
        // Row 0 plays the second catalog video, whose file is written first, so each button shares
        // the existing file and starts no download.
        rows().getChildAt(0).performClick();
        File file = videoFile("Sunrise Sunset Wishes");
        Files.write(file.toPath(), new byte[] {1});
        for (int i = 0; i < 3; i++) {
            click(SHARE_BUTTONS[i]);
            Intent share = nextStarted();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals(SHARE_APPS[i], share.getPackage());
            assertEquals(Uri.fromFile(file), share.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        // Sharing leaves the player paused, and it is still on row 0's video.
        assertEquals("Paused gm0000002bb", player());
    }

    @Test
    public void moreSharesThroughTheChooser() throws IOException {
        launch("gm0000001aa", "Good Morning Sunshine", YOUTUBE);
        File file = videoFile("Good Morning Sunshine");
        Files.write(file.toPath(), new byte[] {1});
        // lnrMore wraps the send intent in a system chooser instead of naming a package.
        click(R.id.lnrMore);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(file), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void downloadDialogSavesTheVideoThenSharesIt() throws IOException {
        launch("gm0000001aa", "Good Morning Sunshine", YOUTUBE, WHATSAPP);
        // With no file on disk, fbDownload opens the download dialog. The whole catalog mp4 is
        // then shared to WhatsApp.
        click(R.id.fbDownload);
        Intent[] share = new Intent[1];
        // The download runs on a worker thread, so the test polls until a share intent is started.
        waitFor(() -> (share[0] = nextStarted()) != null);
        File file = videoFile("Good Morning Sunshine");
        assertEquals(Uri.fromFile(file), share[0].getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(WHATSAPP, share[0].getPackage());
        // Comparing byte for byte with the catalog copy proves the whole body was written.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/catalog/gm0000001aa.mp4")), Files.readAllBytes(file.toPath()));
        assertDownloadDialogClosed();
    }

    /** The download dialog was shown under its tag and is gone. */
    void assertDownloadDialogClosed() {
        // Only the download layout has a progress view, so finding one proves the latest dialog
        // was the download dialog. That dialog is no longer showing, and no fragment remains under
        // the showSpeed tag.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.progress));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("showSpeed"));
    }

    @Test
    public void failedDownloadLeavesNoFileAndShowsTheError() throws IOException {
        launch("unknown0000", "Lost", YOUTUBE, WHATSAPP);
        // The search error is waited for first, so it cannot satisfy the download check below.
        waitFor(() -> "Requested entity was not found.".equals(snackbar()));
        click(R.id.fbDownload);
        // The server answers the download with 404. The IOException text becomes the snackbar, and
        // the file is deleted.
        waitFor(() -> "Download failed: 404 Not Found".equals(snackbar()));
        assertFalse(videoFile("Lost").exists());
        assertDownloadDialogClosed();
    }

    @Test
    public void permissionResultRetriesAsksAgainOrGivesUp() throws IOException {
        launch("gm0000001aa", "Good Morning Sunshine", YOUTUBE, WHATSAPP);
        Files.write(videoFile("Good Morning Sunshine").toPath(), new byte[] {1});
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Request code 101 with a grant retries the share, and because the file exists, WhatsApp
        // receives it at once.
        screen.onRequestPermissionsResult(101, storage, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(WHATSAPP, nextStarted().getPackage());

        // A denial with no rationale due gives up with a toast.
        screen.onRequestPermissionsResult(101, storage, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Unable to get Permission", toast());

        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(storage[0], true);
        // When a rationale is due, a denial opens a dialog, and its positive button asks for the
        // permission again.
        screen.onRequestPermissionsResult(101, storage, new int[] {PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Robolectric records a permission request as a started activity that carries the
        // permission names in this extra.
        assertArrayEquals(storage, request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        // The activity's FragmentActivity routes the result back to the screen by its request
        // code, and the screen then shares.
        activity.onRequestPermissionsResult(request.requestCode, storage, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(WHATSAPP, nextStarted().getPackage());
    }

    @Test
    public void lifecycleLocksPortraitPausesAndReleasesThePlayer() throws IOException {
        launchWithRelated(YOUTUBE);
        // The screen is locked to portrait while open. Pause pauses the player, stop hands
        // orientation back to the sensor, and destroy releases the player, which empties the id in
        // its text.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        rows().getChildAt(0).performClick();
        TextView playerView = playerView();
        controller.pause();
        assertEquals("Paused gm0000002bb", playerView.getText().toString());
        controller.stop();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, activity.getRequestedOrientation());
        controller.destroy();
        assertEquals("Paused ", playerView.getText().toString());
    }

    @Test
    public void backArrowClosesTheActivity() throws IOException {
        launch("gm0000001aa", "Good Morning Sunshine", YOUTUBE);
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        // Clicking the toolbar's ImageButton child, the navigation arrow, pops the only back-stack
        // entry, so MainActivity's listener finishes the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bindingsBindFieldsAndClicksAndUnbindOnce() throws IOException {
        launch("gm0000001aa", "Good Morning Sunshine", YOUTUBE);
        View root = screen.getView();
        // Binding again through ButterKnife yields PlayVideoFragment_ViewBinding. Its fbDownload
        // click reaches the share checks, which stop at the missing WhatsApp package.
        Unbinder binding = ButterKnife.bind(screen, root);
        assertEquals(PlayVideoFragment_ViewBinding.class, binding.getClass());
        click(R.id.fbDownload);
        assertEquals("WhatsApp is not installed...", snackbar());

        // A separate binding class sets dfd and clears it on unbind. Both bindings throw
        // IllegalStateException when unbound twice.
        PlayVideo_ViewBinding second = new PlayVideo_ViewBinding(screen, root);
        assertSame(root.findViewById(R.id.dfd), screen.dfd);
        second.unbind();
        assertEquals(null, screen.dfd);
        assertThrows(IllegalStateException.class, second::unbind);
        binding.unbind();
        assertThrows(IllegalStateException.class, binding::unbind);
    }
}
