/*
 * Drives one screen through the fragment lifecycle. onCreate reads the arguments and creates the
 * search presenter. onCreateView binds the views, starts an ad load, adds a YouTube player
 * fragment and attaches the related-list adapter. onActivityCreated then asks the presenter for
 * related videos, which arrive through onSearchSuccess or onSearchError. The player itself arrives
 * later, through onInitializationSuccess. Each share button pauses the player, checks for a
 * connection and calls downloadAndShare with a code. That method either passes a saved file to
 * shareVideo at once or opens DownloadDialogFragment to fetch the file first.
 */
package com.jallera.myvideostatus.ui.fragments.video;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.jallera.good.morning.video.status.R;
import com.jallera.myvideostatus.data.remote.youtube.model.SearchResponse;
import com.jallera.myvideostatus.data.remote.youtube.model.VideoItem;
import com.jallera.myvideostatus.ui.fragments.base.BaseFragment;
import com.jallera.myvideostatus.ui.fragments.download.DownloadDialogFragment;
import com.jallera.myvideostatus.ui.fragments.search.OnVideoClickListener;
import com.jallera.myvideostatus.ui.fragments.search.SearchMVP;
import com.jallera.myvideostatus.ui.fragments.search.SearchQueryPresenterImpl;
import com.jallera.myvideostatus.utils.Constants;
import com.jallera.myvideostatus.utils.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Plays one video in an embedded YouTube player, lists related videos from the search presenter,
 * and downloads or shares whichever video was picked last. videoId and videoTitle keep the video
 * from the arguments. currentVideoId, currentTitle and thumbnailUrl follow clicks in the related
 * list, and a refresh sets them back to the video from the arguments.
 */
public class PlayVideoFragment extends BaseFragment implements YouTubePlayer.OnInitializedListener, OnVideoClickListener, SearchMVP {

    /**
     * Null until onInitializationSuccess stores it, which happens only when wasRestored is false.
     */
    private YouTubePlayer youTubePlayer;
    /**
     * The same list object is handed to RelatedVideoAdapter. onSearchSuccess must therefore change
     * it in place with clear and addAll, not replace it, for the adapter to see new items.
     */
    private ArrayList<VideoItem> relatedVideos = new ArrayList<>();
    /**
     * currentTitle is also the file name that downloadAndShare looks for, so it is kept free of
     * '/' wherever it is set.
     */
    private String videoTitle, searchQuery = "", videoId, currentVideoId, imageUrl, currentTitle, thumbnailUrl;
    @BindView(R.id.rvRelatedVideo)
    RecyclerView rvRelatedVideo;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.videoCard)
    CardView videoCard;
    @BindView(R.id.dfd)
    LinearLayout dfd;



    /**
     * Receives this fragment as its SearchMVP view, whose callbacks here are onSearchSuccess and
     * onSearchError.
     */
    private SearchQueryPresenterImpl searchPresenter;
    private RelatedVideoAdapter adapter;
    private LinearLayoutManager layoutManager;
    private YouTubePlayerSupportFragment playerFragment;
    private int counter = 0;
    private AdView adView;
    private String shareText = "";
    private String youtubeUrlPrefix;
    /**
     * Kept so that onSearchError can dismiss the dialog while it is showing; null until the first
     * download starts.
     */
    private DownloadDialogFragment downloadDialog;
    /**
     * Anchor for every Snackbar in this class; set in onCreateView.
     */
    private View rootView;
    Toolbar toolbar;



    public PlayVideoFragment() {
    }

    /**
     * The keys "ID", "TITLE" and "IMG" must match the ones onCreate reads back. onCreate calls
     * getArguments() without a null check, so the fragment has to be created through this method.
     */
    public static PlayVideoFragment newInstance(String id, String title, String img) {
        PlayVideoFragment playVideoFragment = new PlayVideoFragment();
        Bundle args = new Bundle();
        args.putString("ID", id);
        args.putString("TITLE", title);
        args.putString("IMG", img);
        playVideoFragment.setArguments(args);
        return playVideoFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_video_play, container, false);
        // Binding must come before the setup calls below, since they use swipeRefresh, txtTitle
        // and rvRelatedVideo.
        ButterKnife.bind(this, rootView);
        toolbar = rootView.findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.app_name));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Pops the top entry of the fragment manager's back stack rather than finishing the
               // activity.
               getFragmentManager().popBackStack();
            }
        });

        adView=rootView.findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        setupYouTubePlayer();
        // The adapter must exist before the presenter answers, because onSearchSuccess calls
        // adapter.notifyDataSetChanged. onActivityCreated, which starts the fetch, runs after this
        // method returns.
        setupRecyclerView();
        setupSwipeColors();
        setupSwipeRefresh();
        return rootView;
    }

    private void setupSwipeColors() {
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorAccent, R.color.colorPink);
    }

    /**
     * Looks for the video as currentTitle plus ".mp4" in a folder named after app_name at the root
     * of external storage, creating the folder when it is missing. For example, with app_name
     * "Status" and currentTitle "Sunrise", it checks Status/Sunrise.mp4. If that file exists, it
     * is shared at once with the same shareLocation code. Otherwise a cancellable
     * DownloadDialogFragment receives youtubeUrlPrefix plus currentVideoId, the title and the
     * code, and is shown under the tag "showSpeed".
     */
    private void downloadAndShare(final int shareLocation) {
        File folder = new File(Environment.getExternalStorageDirectory()
                + "/" + getResources().getString(R.string.app_name));
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // Two videos with the same title map to the same file, so the one saved first is what gets
        // shared.
        File src = new File(folder, currentTitle +".mp4");
        if (src.exists()) {
            shareVideo(shareLocation,src);
        } else {

            getActivity().getSupportFragmentManager().beginTransaction();

            downloadDialog = DownloadDialogFragment.newInstance(youtubeUrlPrefix + currentVideoId, currentTitle, shareLocation);

            downloadDialog.setCancelable(true);
            downloadDialog.show(getFragmentManager(), "showSpeed");
        }
    }

    /**
     * Adds a new YouTubePlayerSupportFragment into the youtube_view container, with this fragment
     * as its listener. Initialization is asynchronous and ends in onInitializationSuccess or
     * onInitializationFailure.
     */
    private void setupYouTubePlayer() {

        // When isAdded() is false, no player is created and youTubePlayer stays null; every player call
        // in this class checks for that.
        if (!isAdded()) return;
        playerFragment = YouTubePlayerSupportFragment.newInstance();
        playerFragment.initialize(Constants.API_KEY, this);
        // Keeps the player fragment across activity re-creation, like the host, which onCreate
        // marks as retained.
        playerFragment.setRetainInstance(true);
        FragmentTransaction transaction =getFragmentManager().beginTransaction();
        transaction.add(R.id.youtube_view, playerFragment);
        transaction.commit();

    }

    /**
     * The listener restarts the related fetch for videoId and clears the spinner right away
     * instead of waiting for the result. onSearchSuccess and onSearchError also clear it, each
     * only if it is still showing.
     */
    private void setupSwipeRefresh() {
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always goes back to the video from the arguments, not the one last
                // clicked in the list, and so does what the share buttons download.
                if (youTubePlayer != null) {
                    youTubePlayer.loadVideo(videoId);
                }
                currentVideoId = videoId;
                // videoTitle already had its '/' replaced in setupRecyclerView, so the restored
                // title holds no slash.
                currentTitle = videoTitle;
                thumbnailUrl = imageUrl;
                searchPresenter.fetchRelatedVideos(videoId, "25", "snippet", Constants.API_KEY, "");
                txtTitle.setText(videoTitle);
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }

            }
        });
    }

    /**
     * Needs videoTitle from onCreate; a null TITLE argument throws at replace. Replacing '/' with
     * ' ' turns "Good/Day" into "Good Day", which downloadAndShare then uses as the single file
     * name "Good Day.mp4" instead of a path with a subfolder. The horizontal layout manager puts
     * related videos in one row, and the adapter reports taps to onVideoClick.
     */
    private void setupRecyclerView() {
        videoTitle = videoTitle.replace('/',' ');
        txtTitle.setText(videoTitle);
        currentTitle= videoTitle;
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvRelatedVideo.setLayoutManager(layoutManager);
        adapter = new RelatedVideoAdapter(getActivity(), relatedVideos, this);
        rvRelatedVideo.setAdapter(adapter);
    }


    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * The presenter is created here, before any view exists, so that onActivityCreated can fetch the
     * related list.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        youtubeUrlPrefix = "http://youtube.com/watch?v=";
        searchPresenter = new SearchQueryPresenterImpl(this);
        // A retained fragment keeps its fields, such as currentVideoId and the presenter, when the
        // activity is re-created, and onCreate is not run again then.
        setRetainInstance(true);
        videoId = getArguments().getString("ID");
        currentVideoId = videoId;
        videoTitle = getArguments().getString("TITLE");
        currentTitle = videoTitle;
        imageUrl = getArguments().getString("IMG");
        thumbnailUrl= imageUrl;

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores videoId, the video from the arguments, under the key "currentVideoID".
        outState.putString("currentVideoID", videoId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fetches the related list only when the presenter is set; onCreate always sets it.
        if (searchPresenter != null)
            searchPresenter.fetchRelatedVideos(videoId, "25", "snippet", Constants.API_KEY, "");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only when playing, so a video already paused or not yet started is left alone.
        if (youTubePlayer != null && youTubePlayer.isPlaying()) {
            youTubePlayer.pause();
        }
    }

    /**
     * A user-recoverable error shows the library's error dialog with request code 100. Any other
     * result shows its string form in a long toast.
     */
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        if (youTubeInitializationResult.isUserRecoverableError()) {
            youTubeInitializationResult.getErrorDialog(getActivity(), 100).show();
        } else {
            Toast.makeText(getActivity(), String.format("error: %s", youTubeInitializationResult.toString()), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * With wasRestored true, nothing is stored or cued. Otherwise the player is stored and, only
     * when NetworkUtils reports a connection, cueVideo shows the argument video without starting
     * it, in minimal style and not fullscreen. Offline, the stored player stays empty until a
     * refresh or a list tap loads a video.
     */
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        if (!wasRestored) {
            this.youTubePlayer = youTubePlayer;
            if (NetworkUtils.isConnected()) {
                youTubePlayer.cueVideo(videoId);
                youTubePlayer.setFullscreen(false);
                youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
            }
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    /**
     * Moves the player and all current fields to the tapped item; loadVideo, unlike cueVideo,
     * starts playback. The chain getSnippet().getThumbnails().getDefault() must be non-null for
     * any tapped item.
     */
    @Override
    public void onVideoClick(VideoItem video) {
        currentVideoId = video.getId().getVideoId();
        currentTitle = video.getSnippet().getTitle();
        thumbnailUrl= video.getSnippet().getThumbnails().getDefault().getUrl();

        if (youTubePlayer != null) {
            youTubePlayer.loadVideo(video.getId().getVideoId());
        }
        // Slashes become spaces, as in setupRecyclerView, because downloadAndShare uses
        // currentTitle as the file name.
        currentTitle = video.getSnippet().getTitle().replace('/', ' ');
        txtTitle.setText(currentTitle);
    }

    /**
     * Replaces the whole list with the response items, so a refresh never appends a second copy of
     * the earlier results.
     */
    @Override
    public void onSearchSuccess(SearchResponse searchResponse) {
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        relatedVideos.clear();
        relatedVideos.addAll(searchResponse.getItems());
        adapter.notifyDataSetChanged();
    }

    /**
     * getDialog() is null before a DialogFragment builds its dialog and after it is destroyed,
     * hence the middle check before isShowing. The error text is then shown in a long Snackbar.
     */
    @Override
    public void onSearchError(String error) {
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        if (downloadDialog != null && downloadDialog.getDialog() != null
                && downloadDialog.getDialog().isShowing()) {
            downloadDialog.dismiss();
        }
        Snackbar.make(rootView, error, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Stops with a Snackbar when the package checked here is missing. Otherwise it pauses
     * playback, requires a connection even if the file is already saved, and calls
     * downloadAndShare with code 1.
     */
    @OnClick(R.id.lnrWhatsapp)
    public void onWhatsapp(View v) {
        if(!isPackageInstalled("com.whatsapp")){

            Snackbar.make(rootView, "WhatsApp is not installed...", Snackbar.LENGTH_LONG).show();

        }else {
            if (youTubePlayer != null && youTubePlayer.isPlaying()) {
                youTubePlayer.pause();
            }
            if (NetworkUtils.isConnected()) {
                downloadAndShare(1);
            } else {
                Snackbar.make(rootView, "No Internet !!", Snackbar.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Same steps as onWhatsapp, with this package check and code 3, which shareVideo pins to the
     * same package.
     */
    @OnClick(R.id.lnrInsta)
    public void onInsta(View v) {
        if(!isPackageInstalled("com.instagram.android")){

            Snackbar.make(rootView, "Instagram is not installed...", Snackbar.LENGTH_LONG).show();

        }else {
            if (youTubePlayer != null && youTubePlayer.isPlaying()) {
                youTubePlayer.pause();
            }
            if (NetworkUtils.isConnected()) {
                downloadAndShare(3);
            } else {
                Snackbar.make(rootView, "No Internet !!", Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Same steps as onWhatsapp, with this package check and code 4, which shareVideo pins to the
     * same package.
     */
    @OnClick(R.id.lnrFacebook)
    public void onFacebook(View v) {
        if(!isPackageInstalled("com.facebook.katana")){

            Snackbar.make(rootView, "Facebook is not installed...", Snackbar.LENGTH_LONG).show();

        }else {

            if (youTubePlayer != null && youTubePlayer.isPlaying()) {
                youTubePlayer.pause();
            }
            if (NetworkUtils.isConnected()) {
                downloadAndShare(4);
            } else {
                Snackbar.make(rootView, "No Internet !!", Snackbar.LENGTH_LONG).show();
            }
        }

    }

    /**
     * No package check here. Code 8 matches none of the codes that shareVideo pins, so the file
     * goes through the system chooser.
     */
    @OnClick(R.id.lnrMore)
    public void onMoreClick(View v) {
        if (youTubePlayer != null && youTubePlayer.isPlaying()) {
            youTubePlayer.pause();
        }
        if (NetworkUtils.isConnected()) {
            downloadAndShare(8);
        } else {
            Snackbar.make(rootView, "No Internet !!", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package not on the device, which becomes
     * false. Only whether the lookup throws matters; the activity details that GET_ACTIVITIES asks
     * for are ignored.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = getActivity().getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * onStart locks the activity to portrait and onStop gives control back to the full sensor; both skip
     * the call when getActivity() is null.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null)
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getActivity() != null)
            getActivity().setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /**
     * Releases the player only if initialization ever stored one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (youTubePlayer != null) {
            youTubePlayer.release();
        }
    }

    /**
     * Does exactly what onWhatsapp does: the same package check and share code 1.
     */
    @OnClick(R.id.fbDownload)
    public void fabclickDownload(View v) {
        if(!isPackageInstalled("com.whatsapp")){

            Snackbar.make(rootView, "WhatsApp is not installed...", Snackbar.LENGTH_LONG).show();

        }else {
            if (youTubePlayer != null && youTubePlayer.isPlaying()) {
                youTubePlayer.pause();
            }
            if (NetworkUtils.isConnected()) {
                downloadAndShare(1);
            } else {
                Snackbar.make(rootView, "No Internet !!", Snackbar.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                               String[] permissions, int[] grantResults) {
        // Only request code 101 is handled; results for any other code are ignored.
        switch (requestCode) {
            case 101:
                boolean allowed = false;
                // allowed ends true only when every entry is granted, because the loop stops at
                // the first denial. For example, {granted, denied} gives false, {granted, granted}
                // gives true, and an empty array leaves it false.
                for (int res : grantResults) {
                    allowed = (res == PackageManager.PERMISSION_GRANTED);
                    if (allowed) {
                        continue;
                    } else
                        break;
                }

                if (allowed) {
                    // On grant, goes on with share code 1.
                    downloadAndShare(1);
                } else {
                    // When the system says a rationale should be shown for storage writes, a
                    // dialog explains it. Its Grant button asks again under the same code 101, so
                    // the answer comes back into this method. Otherwise only a toast is shown.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                                getActivity());
                        alertDialogBuilder.setTitle("Need Storage Permission");
                        alertDialogBuilder.setMessage("This app needs phone permission.");
                        alertDialogBuilder.setPositiveButton("Grant",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();

                                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                            }
                        });

                        alertDialogBuilder.setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.cancel();
                                    }
                                });
                        alertDialogBuilder.show();


                    } else {
                        Toast.makeText(getActivity(),
                                "Unable to get Permission",
                                Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }



    /**
     * shareLocation uses the same codes as downloadAndShare. 1, 3 and 4 pin the intent to one package
     * with setPackage; any other value goes to the chooser.
     */
    public void shareVideo(int shareLocation, File videoFile) {
        // Uri.fromFile gives a file URI for the saved video, which the receiving app gets through
        // EXTRA_STREAM.
        Uri vid_uri = Uri.fromFile(videoFile);
        // The share text joins the save_image_created string, a fixed message and a link ending in
        // the app's package name. The name is lowercased with Locale.ENGLISH so the result does
        // not depend on the device locale; a Turkish locale, for example, would turn 'I' into a
        // dotless i.
        String Vid_str = "\n\n"+getString(R.string.save_image_created)+" App\n\nDownload app get awesome video status !\n\n https://play.google.com/store/apps/details?id="
                + getActivity().getPackageName().toLowerCase(Locale.ENGLISH);
        if (shareLocation == 1) {
            try {
                Intent vid_intent = new Intent(Intent.ACTION_SEND);
                vid_intent.setPackage("com.whatsapp");
                vid_intent.setType("video/*");
                vid_intent.putExtra(Intent.EXTRA_SUBJECT,
                        "Whatsapp Video Status");
                vid_intent.putExtra(Intent.EXTRA_TEXT, Vid_str);
                vid_intent.putExtra(Intent.EXTRA_STREAM, vid_uri);
                startActivity(vid_intent);
            } catch (android.content.ActivityNotFoundException ex2) {
                getActivity()
                        .runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(getActivity(),
                                        "WhatsApp not installed",
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        } else if (shareLocation == 3) {
            try {
                Intent vid_intent = new Intent(Intent.ACTION_SEND);
                vid_intent.setPackage("com.instagram.android");
                vid_intent.setType("video/*");
                vid_intent.putExtra(Intent.EXTRA_SUBJECT,
                        "Whatsapp Video Status");
                vid_intent.putExtra(Intent.EXTRA_TEXT, Vid_str);
                vid_intent.putExtra(Intent.EXTRA_STREAM, vid_uri);
                startActivity(vid_intent);
            } catch (android.content.ActivityNotFoundException ex2) {
                getActivity()
                        .runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(getActivity(),
                                        "Instagram not installed",
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        } else if (shareLocation == 4) {
            try {
                Intent vid_intent = new Intent(Intent.ACTION_SEND);
                vid_intent.setPackage("com.facebook.katana");
                vid_intent.setType("video/*");
                vid_intent.putExtra(Intent.EXTRA_SUBJECT,
                        "Whatsapp Video Status");
                vid_intent.putExtra(Intent.EXTRA_TEXT, Vid_str);
                vid_intent.putExtra(Intent.EXTRA_STREAM, vid_uri);
                startActivity(vid_intent);
            } catch (android.content.ActivityNotFoundException ex2) {
                getActivity()
                        .runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(getActivity(),
                                        "Facebook not installed",
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        } else {
            try {
                Intent vid_intent = new Intent(android.content.Intent.ACTION_SEND);
                vid_intent.setType("video/*");
                vid_intent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                        "Whatsapp Video Status");
                vid_intent.putExtra(android.content.Intent.EXTRA_TEXT, Vid_str);
                vid_intent.putExtra(android.content.Intent.EXTRA_STREAM, vid_uri);
                startActivity(Intent.createChooser(vid_intent,"Share Video Status"));
            } catch (android.content.ActivityNotFoundException ex2) {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(getActivity(),
                                "Something wrong !",
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }
    }

}
