/*
 * Shows wallpapers in a horizontal list that snaps one page at a time, opening at an index set
 * beforehand through the static setData, and lets the user download, preview, set or share each
 * one. Download, preview and set pass through a counted rewarded-ad gate served by AppLovin MAX or
 * Unity. The gate records the chosen action in action and the item in sData, so rewardAdComplete
 * can replay it once a reward callback fires. Downloads need storage permission and a mobile or
 * Wi-Fi connection, then run on an AsyncTask that saves the file, asks the media scanner to index
 * it and offers to open it. Separately, an interstitial is shown after a set number of finished
 * swipes, counted in a static field.
 */
package police.cops.skins.bibblos;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.UnityBanners;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import police.cops.skins.bibblos.adapter.ImageDetailsAdapter;
import police.cops.skins.bibblos.config.admob;
import police.cops.skins.bibblos.custom.SharedPref;
import police.cops.skins.bibblos.func.Button;
import police.cops.skins.bibblos.func.CustomTextView;
import police.cops.skins.bibblos.func.DataUrl;
import police.cops.skins.bibblos.model.AdsController;

import pyxis.uzuki.live.richutilskt.impl.F1;
import pyxis.uzuki.live.richutilskt.utils.RichUtils;

public class Pol_WallpaperDetail extends AppCompatActivity implements ImageDetailsAdapter.OnItemClickListener {
    /**
     * File extension passed to the last downloadWall call; it is static, so it is shared by every
     * instance of this screen.
     */
    public static String extension;
    /**
     * Wallpaper list shown by the adapter and searched by the preview paths; setData swaps in the
     * caller's list reference.
     */
    public static List<DataUrl> data = new ArrayList<>();
    /**
     * Index the list opens at, applied once by scrollToPosition in setRecyclerView.
     */
    public static int position;
    /**
     * Request code for the storage permission request; the rationale path and the direct path both
     * use it.
     */
    final int writeStorageRequest = 0;
    /**
     * Static reference to the current activity, set in onCreate and passed to the interstitial
     * call in the scroll listener.
     */
    public static Activity context;
    /**
     * Swipe counter for interstitials. It starts at 1 and is static, so its count carries over
     * from one opening of this screen to the next.
     */
    public static int SLIDE_COUNT = 1;
    AdsController adsController;
    View view;
    Button setwallpaper, preview, download;
    String directory;
    String fulldescPerm; // for permissions
    DataUrl sData;
    View ourView;
    String fileplace;
    CustomTextView wallstuffsite, wallstufftitle, wallstufftype, wallstuffsize, wallstufflicense, wallstufflink, copyright;
    ImageView wallstuffimage, arrow_back;
    FloatingActionButton wallstuffshare;
    View apnaview;
    private LinearLayout mUnitads;
    RelativeLayout nativeAdsHouse;
    private ImageDetailsAdapter recyclerAdapter;
    private RecyclerView mRvImageDetaails;
    private LinearLayoutManager linearLayoutManager;
    private ImageView mArrowBack;
    private boolean isScrolling = false;
    private boolean isFirstTime = true;
    /**
     * Pending gated action for rewardAdComplete: 1 download, 2 preview, 3 set wallpaper; 0 means
     * none has been chosen yet and replays nothing.
     */
    int action = 0;
    public static RelativeLayout linearlayout;
    /**
     * Stays null unless initializeAdd finds a config with "applovin" as the rewarded network,
     * which is why every use checks it first.
     */
    private MaxRewardedAd maxRewardedAd = null;

    public Pol_WallpaperDetail() {
    }

    /**
     * Must be called before this activity is created, because onCreate hands data and position to
     * the adapter.
     */
    public static void setData(List<DataUrl> d, int p) {
        data = d;
        position = p;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pol_activity_wallpaper_detail);
        context = this;
        // Every later use of adsController checks it for null, except the slide limit in the
        // scroll listener, where a null value ends up in that listener's catch block.
        adsController = FastSave.getInstance().getObject(admob.KEY_ADS_CONFIG_NEW, AdsController.class);
        // Runs after adsController is read, because initializeAdd returns at once when the config
        // is null.
        initializeAdd();

        // Must run before setArrowBack and setRecyclerView, which use the views it looks up.
        findStuff();

        // button intent filters/onclick
        setArrowBack();
        linearlayout = findViewById(R.id.unitads);
        linearlayout.setVisibility(View.GONE);
        nativeAdsHouse = findViewById(R.id.nativeAdsHouse);
        setRecyclerView(this);

        // The default true means the swipe hint toast appears on the first opening only; the flag
        // is written false straight away.
        isFirstTime = SharedPref.read("isFirstTime", true);

        if (isFirstTime) {
            SharedPref.write("isFirstTime", false);
            Toast.makeText(context, "Swipe left and right for more images", Toast.LENGTH_LONG).show();
        }
        // When Unity is the rewarded network, any Unity banners are destroyed if the SDK is
        // already initialized, and then it is initialized with the configured id.
        if (adsController != null && adsController.rewarded_unity_or_applovin.equalsIgnoreCase("unity")) {
            if (UnityAds.isInitialized()) {
                UnityBanners.destroy();
            }
            UnityAds.initialize(getApplicationContext(), adsController.unity_id, true);
        }

    }

    /**
     * PagerSnapHelper makes each fling settle on exactly one wallpaper, and the horizontal manager
     * turns the list into a pager. scrollToPosition opens it on the item chosen before launch.
     */
    public void setRecyclerView(Context context) {
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        new PagerSnapHelper().attachToRecyclerView(mRvImageDetaails);
        recyclerAdapter = new ImageDetailsAdapter(context, data, this, this);
        mRvImageDetaails.setAdapter(recyclerAdapter);
        mRvImageDetaails.setLayoutManager(linearLayoutManager);
        mRvImageDetaails.scrollToPosition(position);
        mRvImageDetaails.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                }
                // Each time scrolling comes to rest, the counter is checked against slideLimit.
                // With slideLimit 3 and the counter starting at 1, rests 1 and 2 raise it to 3,
                // and rest 3 shows the ad and resets it to 0. After that, an ad comes every fourth
                // rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        if (SLIDE_COUNT == adsController.slideLimit) {
                            SLIDE_COUNT = 0;
                            admob.showInterstitialAds(Pol_WallpaperDetail.context, new admob.AdsListener() {
                                @Override
                                public void OnAdsClosed() {

                                }

                                @Override
                                public void OnAdsFailedToShow() {

                                }
                            });
                        } else {
                            SLIDE_COUNT = SLIDE_COUNT + 1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                linearLayoutManager.findLastCompletelyVisibleItemPosition();
            }
        });
    }

    private void findStuff() {
        mRvImageDetaails = findViewById(R.id.rv_image_detaails);
        arrow_back = findViewById(R.id.arrow_back);
    }

    /**
     * apnaview keeps the tapped view as the anchor for the "Download Finished" snackbar shown
     * later by DownloadImage.
     */
    @Override
    public void downloadWall(final DataUrl s, View v, String extt) {
        apnaview = v;
        sData = s;
        extension = extt;
        view = v;
        action = 1;
        // The rewarded gate, shared with setPreview and setWallButton, runs the action for free
        // with no ads config, or while rewardedLimitCounter is above 1 and counts it down. At 1 or
        // less it resets to rewardedLimit and shows an ad. With rewardedLimit 3 the counter goes 3
        // and 2 (free), then 1 (ad), then back to 3.
        if (adsController == null || adsController.rewardedLimitCounter > 1) {
            // The free use is counted before the permission check, so a tap that only triggers a
            // permission request still uses up one free action.
            if (adsController != null) adsController.rewardedLimitCounter--;
            // When permission is missing, isPermissionGranted only starts the request, and this
            // call ends without downloading.
            if (isPermissionGranted()) {
                setDownload(s);
            }
        } else {
            adsController.rewardedLimitCounter = adsController.rewardedLimit;
            if (adsController.rewarded_unity_or_applovin.equalsIgnoreCase("applovin")) {
                // maxRewardedAd is assigned only when initializeAdd passes its checks and the
                // network is "applovin". If it is unassigned or no ad is loaded yet, the action
                // runs straight away rather than blocking the user.
                if (maxRewardedAd != null && maxRewardedAd.isReady()) {
                    // The download then runs from onUserRewarded in initializeAdd's listener,
                    // through rewardAdComplete, using the sData and action set above.
                    maxRewardedAd.showAd();
                } else {
                    if (isPermissionGranted()) {
                        setDownload(s);
                    }
                }
            } else {
                // If the ad fails to show, the download runs directly. On completion it runs
                // through rewardAdComplete, whatever the completion state, skipped included.
                UnityAds.show(this, adsController.unity_rewarded, new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                        if (isPermissionGranted()) {
                            setDownload(s);
                        }
                    }

                    @Override
                    public void onUnityAdsShowStart(String s) {
                    }

                    @Override
                    public void onUnityAdsShowClick(String s) {

                    }

                    @Override
                    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                        rewardAdComplete();
                    }
                });
            }
        }
    }

    @Override
    public void setPreview(DataUrl s) {
        sData = s;
        action = 2;
        if (adsController == null || adsController.rewardedLimitCounter > 1) {
            if (adsController != null) adsController.rewardedLimitCounter--;
            // Only the tapped wallpaper's index is passed; the preview screen gets no DataUrl in the
            // Intent.
            Intent preview = new Intent(this, Pol_WallpaperPreview.class);
            // indexOf compares entries with equals and gives -1 if sData is not in the current
            // data list.
            preview.putExtra("position", data.indexOf(sData));
            startActivity(preview);
        } else {
            adsController.rewardedLimitCounter = adsController.rewardedLimit;
            if (adsController.rewarded_unity_or_applovin.equalsIgnoreCase("applovin")) {
                if (maxRewardedAd != null && maxRewardedAd.isReady()) {
                    maxRewardedAd.showAd();
                } else {
                    Intent preview = new Intent(this, Pol_WallpaperPreview.class);
                    preview.putExtra("position", data.indexOf(sData));
                    startActivity(preview);
                }
            } else {
                // If the show fails, the preview opens directly; if it completes, rewardAdComplete
                // opens it because action is 2.
                UnityAds.show(this, adsController.unity_rewarded, new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                        Intent preview = new Intent(Pol_WallpaperDetail.this, Pol_WallpaperPreview.class);
                        preview.putExtra("position", data.indexOf(sData));
                        startActivity(preview);
                    }

                    @Override
                    public void onUnityAdsShowStart(String s) {
                    }

                    @Override
                    public void onUnityAdsShowClick(String s) {

                    }

                    @Override
                    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                        rewardAdComplete();
                    }
                });
            }
        }
    }

    @Override
    public void setWallButton(final DataUrl s, final View hv) {
        sData = s;
        // ourView is kept so that rewardAdComplete can pass the same view to the dialog after an
        // ad.
        ourView = hv;
        action = 3;
        if (adsController == null || adsController.rewardedLimitCounter > 1) {
            if (adsController != null) adsController.rewardedLimitCounter--;
            // Only onResourceReady is overridden, so if the image fails to load, no dialog
            // appears.
            GlideApp.with(getApplicationContext()).asBitmap().
                    load(s.wallURL).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            DialogFragment newFragment = new Pol_SelectDialog(Pol_WallpaperDetail.this, resource, hv);
                            newFragment.show(getFragmentManager(), "wallselectdialog");
                        }
                    });
        } else {
            adsController.rewardedLimitCounter = adsController.rewardedLimit;
            if (adsController.rewarded_unity_or_applovin.equalsIgnoreCase("applovin")) {
                if (maxRewardedAd != null && maxRewardedAd.isReady()) {
                    maxRewardedAd.showAd();
                } else {
                    GlideApp.with(getApplicationContext()).asBitmap().
                            load(s.wallURL).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    DialogFragment newFragment = new Pol_SelectDialog(Pol_WallpaperDetail.this, resource, hv);
                                    newFragment.show(getFragmentManager(), "wallselectdialog");
                                }
                            });
                }
            } else {
                UnityAds.show(this, adsController.unity_rewarded, new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                        GlideApp.with(getApplicationContext()).asBitmap().
                                load(s.wallURL).diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        DialogFragment newFragment = new Pol_SelectDialog(Pol_WallpaperDetail.this, resource, hv);
                                        newFragment.show(getFragmentManager(), "wallselectdialog");
                                    }
                                });
                    }

                    @Override
                    public void onUnityAdsShowStart(String s) {
                    }

                    @Override
                    public void onUnityAdsShowClick(String s) {

                    }

                    @Override
                    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                        rewardAdComplete();
                    }
                });
            }
        }
    }

    @Override
    public void setShareButton(String s) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, s);
        startActivity(Intent.createChooser(share, "Share wallpaper via:"));
    }

    private void setArrowBack() {
        arrow_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Returns true at once below API 23, where storage permission is granted at install, or when
     * both read and write are already granted. Otherwise it starts a request and returns false
     * straight away, before the user answers. The system shows the rationale dialog first if it
     * asks for one.
     */
    private boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    fulldescPerm = getResources().getString(R.string.storage_explanation_1) + " "
                            + getResources().getString(R.string.app_name) + " "
                            + getResources().getString(R.string.storage_explanation_2);

                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage(fulldescPerm)
                            .setTitle(R.string.storage_required_title).setPositiveButton(R.string.ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Both paths report under writeStorageRequest.
                                    ActivityCompat
                                            .requestPermissions(
                                                    Pol_WallpaperDetail.this,
                                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                                                    writeStorageRequest);
                                }
                            }
                    ).setNegativeButton(R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                // Cancelling the rationale dialog requests nothing, so the action
                                // stays undone.
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            }
                    );
                    AlertDialog alertDialog = dialog.create();
                    alertDialog.show();

                } else {
                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE},
                            writeStorageRequest
                    );
                }
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * URL.getFile gives the path plus any query. For path /a/b/pic.jpg with query x=1 it yields
     * "/a/b/pic.jpg?x=1", the text after the last slash is "pic.jpg?x=1", and the split on "?"
     * leaves "pic.jpg". It throws MalformedURLException for text the URL constructor rejects.
     */
    public String getFileNameFromUrl(String url) throws MalformedURLException {
        String file = new URL(url).getFile();
        return file.substring(file.lastIndexOf('/') + 1).split("\\?")[0].split("#")[0];
    }

    /**
     * Broadcasts the saved file's Uri so the media scanner indexes it and gallery apps can list
     * it.
     */
    private void scanMedia(Uri uri) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(uri);
        this.sendBroadcast(mediaScanIntent);
    }

    /**
     * Returns true only when the active network is of the mobile or Wi-Fi type; any other type, no
     * active network, or an exception while querying gives false.
     */
    private boolean isNetworkAvailable(Context con) {
        int[] networkTypes = {ConnectivityManager.TYPE_MOBILE,
                ConnectivityManager.TYPE_WIFI};
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
            for (int networkType : networkTypes) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.getType() == networkType)
                    return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Checks the network before starting the AsyncTask, so offline taps only show a toast.
     */
    private void setDownload(DataUrl s) {
        if (isNetworkAvailable(this)) {
            new DownloadImage().execute(s);
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets up only the rewarded network named in the config. It does nothing when the config or
     * its NetworkAds string is missing or empty.
     */
    public void initializeAdd() {
        if (adsController == null ||
                adsController.NetworkAds == null ||
                adsController.NetworkAds.length() <= 0)
            return;

        if (adsController.rewarded_unity_or_applovin.equalsIgnoreCase("applovin")) {
            maxRewardedAd = MaxRewardedAd.getInstance(adsController.applovinReward, this);

            // The listener reloads after the ad is hidden and after a load or display failure, so
            // the next gated tap usually finds an ad ready. onUserRewarded replays the pending
            // action.
            maxRewardedAd.setListener(new MaxRewardedAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {

                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    maxRewardedAd.loadAd();
                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    maxRewardedAd.loadAd();
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    maxRewardedAd.loadAd();
                }

                @Override
                public void onUserRewarded(MaxAd ad, MaxReward reward) {
                    rewardAdComplete();
                }

                @Override
                public void onRewardedVideoStarted(MaxAd ad) {

                }

                @Override
                public void onRewardedVideoCompleted(MaxAd ad) {

                }
            });
            // The first load starts here; isReady in the gate stays false until it finishes.
            maxRewardedAd.loadAd();
        } else if (adsController.rewarded_unity_or_applovin.equalsIgnoreCase("unity")) {
            // Preloads the rewarded placement that the gate shows, so UnityAds.show has something
            // to play.
            UnityAds.load(adsController.unity_rewarded, new UnityAdsLoadListener());
        }
    }

    /**
     * Replays the pending gated action with the item stored when it was requested. Download still
     * needs permission and a network, and set wallpaper reuses ourView as the dialog's view.
     */
    void rewardAdComplete() {
        if (action == 1) {
            if (isPermissionGranted()) {
                setDownload(sData);
            }
        } else if (action == 2) {
            Intent preview = new Intent(this, Pol_WallpaperPreview.class);
            preview.putExtra("position", data.indexOf(sData));
            startActivity(preview);
        } else if (action == 3) {
            GlideApp.with(getApplicationContext()).asBitmap().
                    load(sData.wallURL).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            DialogFragment newFragment = new Pol_SelectDialog(Pol_WallpaperDetail.this, resource, ourView);
                            newFragment.show(getFragmentManager(), "wallselectdialog");
                        }
                    });
        }
    }

    /**
     * Only logs load results; the gate never consults them, and an unloaded placement reaches the
     * show-failure fallback instead.
     */
    private class UnityAdsLoadListener implements IUnityAdsLoadListener {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            Log.d("ridoux_log", "onUnityAdsAdLoaded");
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            Log.d("ridoux_log", "onUnityAdsFailedToLoad");
        }
    }

    /**
     * Takes one DataUrl, downloads its wallURL off the main thread and returns the saved file's
     * Uri to onPostExecute, which runs on the UI thread.
     */
    class DownloadImage extends AsyncTask<DataUrl, Uri, Uri> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Toast.makeText(Pol_WallpaperDetail.this, "Downloading...", Toast.LENGTH_SHORT).show();
        }

        @Override
        protected Uri doInBackground(DataUrl... p) {
            DataUrl s = p[0];
            // Fallback name, used when the wallpaper URL cannot be parsed.
            String fname = "image";

            // Get and Set the filename for downloaded picture
            try {
                fname = getFileNameFromUrl(s.wallURL);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            // Generate path for saving file
            String appname = getResources().getString(R.string.app_name);
            // Saves under a folder named after the app at the root of external storage, creating
            // the folder and any missing parents first.
            String fileplace = Environment.getExternalStorageDirectory().toString() + "/" + appname + "/";
            File dir = new File(fileplace);
            if (!dir.exists()) {
                new File(dir + "/").mkdirs();
            }

            // The returned Uri becomes the task result; the callback passed here does nothing.
            return RichUtils.downloadFile(s.wallURL, fileplace + "/" + fname, new F1<Uri>() {
                @Override
                public void invoke(Uri uri) {
                }
            });
        }

        @Override
        protected void onPostExecute(Uri uri) {
            super.onPostExecute(uri);
            // Scans the file, then shows a snackbar on the view kept from downloadWall whose Open
            // action views the Uri as an image.
            scanMedia(uri);
            Snackbar.make(apnaview, "Download Finished", Snackbar.LENGTH_LONG)
                    .setAction("Open", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setDataAndType(uri, "image/*");
                            startActivity(intent);
                        }
                    }).show();
        }
    }
}
