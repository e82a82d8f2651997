/*
 * Shows a bottom sheet that turns a YouTube link into a single video stream, saves the stream
 * under a folder named after the app on external storage, shows download progress and then hands
 * the file to a sharing app. onCreate reads the link, title and share target from the arguments.
 * onViewCreated starts the reveal animation and the extraction. The extraction callback either
 * shares an already saved file or calls download, which fetches the stream through Retrofit and
 * copies it to disk in an AsyncTask while updating the progress views. A complete copy goes to
 * shareDownloadedFile, which scans it into the media store and fires the share intent; a failed
 * one goes to downloadFailed, which deletes the partial file and closes the sheet.
 */
package com.branenex.latestvideostatus.fragments;

import com.bumptech.glide.Glide;
import android.animation.Animator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import at.huber.youtubeExtractor.VideoMeta;
import at.huber.youtubeExtractor.YouTubeExtractor;
import at.huber.youtubeExtractor.YtFile;

import okhttp3.ResponseBody;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.internal.gw;

import com.branenex.kissvideostatus.R;
import com.branenex.latestvideostatus.callbacks.BaseListener;
import com.branenex.latestvideostatus.model.DownloadProgress;
import com.branenex.latestvideostatus.network.ImageApi;
import com.branenex.latestvideostatus.network.RetrofitClient;
import com.branenex.latestvideostatus.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Hands itself to TaskRunner in onCreate; the only presenter call made here is cancelRequest when
 * the sheet is cancelled or dismissed.
 */
public class DownloadDialogFragment extends BottomSheetDialogFragment implements BaseListener {

    @BindView(R.id.cardDownload)
    CardView cardDownload;
    @BindView(R.id.layoutProgress)
    RelativeLayout layoutProgress;
    @BindView(R.id.scene)
    ImageView scene;
    @BindView(R.id.txtSize)
    TextView txtSize;
    @BindView(R.id.splash_screen_progress_bar)
    ProgressBar splash_screen_progress_bar;
    @BindView(R.id.txtTotalSize)
    TextView txtTotalSize;

    /**
     * Created in onCreate; used only to cancel its request in onCancel and onDismiss.
     */
    private TaskRunner presenter;

    /**
     * Built once per fragment from the shared Retrofit instance; downloadImage is handed the full
     * stream URL found by the extractor.
     */
    private final ImageApi apiService = RetrofitClient.getRetrofitInstance().create(ImageApi.class);
    /**
     * Stays null until download enqueues a request, which is why onDismiss checks it before
     * cancelling.
     */
    private Call<ResponseBody> downloadCall;

    /**
     * Whole megabytes, truncated, so a 10.5 MB body counts as 10.
     */
    private int totalMb;
    /**
     * The two doubles are written on each pass of the copy loop and read when the queued UI
     * runnable runs, so the text shows the latest amount rather than the amount at the time the
     * runnable was queued.
     */
    private double totalMbExact;
    private double downloadedMb;
    /**
     * Read from the arguments in onCreate; title is also the file name, so the same title always
     * maps to the same file on disk.
     */
    private String link;
    private String title;
    private int shareTarget;
    private AdView adView;
    /**
     * Created in onActivityCreated and shown after a scan only if it has finished loading; closing
     * it requests a new ad for the next share.
     */
    private InterstitialAd interstitialAd;

    /**
     * The arguments are stored in a Bundle so they come back when the fragment is recreated; they
     * are read back in onCreate(Bundle) under the same keys.
     */
    public static DownloadDialogFragment newInstance(String url, String title, int index) {
        DownloadDialogFragment f = new DownloadDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("LINK", url);
        bundle.putString("TITLE", title);
        // Becomes shareTarget in onCreate: 1 sends to WhatsApp, 2 to Instagram, 4 to Facebook, and
        // any other value opens a chooser.
        bundle.putInt("INDEX", index);

        f.setArguments(bundle);
        return f;
    }

    /**
     * Rebuilds the exact path that download writes to, so a title of "Song" with an "mp4" stream
     * resolves to <external storage>/<app_name>/Song.mp4 in both places.
     */
    private void shareDownloadedFile(final YtFile videoInfo) {
        // Kept for the toasts below, which may run after dismiss() has detached the sheet.
        final Context context = getActivity();
        File dir = new File(Environment.getExternalStorageDirectory() + "/"
                + getResources().getString(R.string.app_name));
        final File file = new File(dir, title + "." + videoInfo.getFormat().getExt());
        // The share happens inside the scan callback, so the media store knows about the file
        // before another app is asked to open it.
        MediaScannerConnection.scanFile(getActivity(), new String[]{file.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {


                        // The toast and the ad touch the UI, so they go through runOnUiThread
                        // instead of running in the scan callback directly.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), "Ready to share \uD83D\uDE0E", Toast.LENGTH_SHORT).show();
                                if (interstitialAd.isLoaded()) {
                                    interstitialAd.show();
                                }
                            }
                        });

                        // The store link uses the package name lowercased with Locale.ENGLISH, so
                        // the text does not depend on the device locale.
                        String shareText = "\n\n" + getString(R.string.save_image_created) + " App\n\n" +
                                "Download app get awesome video status !\n\n "
                                + "https://play.google.com/store/apps/details?id="+ getActivity().getPackageName().toLowerCase(Locale.ENGLISH);
                        // Every branch dismisses the sheet before starting the share; when the
                        // chosen app is not installed, startActivity throws
                        // ActivityNotFoundException and the captured context shows the toast.
                        if (shareTarget == 1) {
                            try {
                                dismiss();
                                Intent share = new Intent(Intent.ACTION_SEND);
                                share.setPackage("com.whatsapp");
                                share.setType("video/*");
                                share.putExtra(Intent.EXTRA_SUBJECT, "Whatsapp Video Status");
                                share.putExtra(Intent.EXTRA_TEXT, shareText);
                                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                                startActivity(share);
                            } catch (ActivityNotFoundException e) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(context, "WhatsApp not installed", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                        } else if (shareTarget == 2) {
                            try {
                                dismiss();
                                Intent share = new Intent(Intent.ACTION_SEND);
                                share.setPackage("com.instagram.android");
                                share.setType("video/*");
                                share.putExtra(Intent.EXTRA_SUBJECT, "Whatsapp Video Status");
                                share.putExtra(Intent.EXTRA_TEXT, shareText);
                                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                                startActivity(share);
                            } catch (ActivityNotFoundException e) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(context, "Instagram not installed", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                        } else if (shareTarget == 4) {
                            try {
                                dismiss();
                                Intent share = new Intent(Intent.ACTION_SEND);
                                share.setPackage("com.facebook.katana");
                                share.setType("video/*");
                                share.putExtra(Intent.EXTRA_SUBJECT, "Whatsapp Video Status");
                                share.putExtra(Intent.EXTRA_TEXT, shareText);
                                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                                startActivity(share);
                            } catch (ActivityNotFoundException e) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(context, "Facebook not installed", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                        } else {
                            // Any other target value, such as 0 or 3, goes through a chooser with
                            // no package set.
                            try {
                                dismiss();
                                Intent share = new Intent(Intent.ACTION_SEND);
                                share.setType("video/*");
                                share.putExtra(Intent.EXTRA_SUBJECT, "Whatsapp Video Status");
                                share.putExtra(Intent.EXTRA_TEXT, shareText);
                                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));

                                startActivity(Intent.createChooser(share, "Share Video Status"));
                            } catch (ActivityNotFoundException e) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(context, "Something wrong !", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    }
                });

    }

    /**
     * Removes what a failed download wrote, then closes the sheet with a message.
     */
    private void downloadFailed(final File file, final Context context) {
        // The partial file is deleted first because startDownload and download share any file that
        // already exists, so leaving it would make the next attempt share a truncated video.
        file.delete();
        gw.a(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, "Don't keep calm, Please try again", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing. With dir /sdcard/App, a
     * title of "../x" resolves to /sdcard/x and fails the check. The added separator also keeps a
     * sibling such as /sdcard/AppOld/x from matching the prefix.
     */
    private static boolean isInDirectory(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private void animateReveal(final View itemView) {
        // Posting waits until the view has been laid out, so the card's bounds are real numbers
        // rather than zero.
        itemView.post(new Runnable() {
            @Override
            public void run() {
                // A sheet that a failed download has already closed has no card left to reveal.
                if (!cardDownload.isAttachedToWindow()) {
                    return;
                }
                // For a card with right 800, top 0 and bottom 600: cx is 200 and cy is 600, both
                // extents come out as 600, and the radius is hypot(600, 600) ≈ 848.5.
                int cx = cardDownload.getRight() / 4;
                int cy = cardDownload.getTop() + cardDownload.getBottom();
                int horizontalExtent = Math.max(cx, cardDownload.getWidth() - cx);
                int verticalExtent = Math.max(cy, cardDownload.getHeight() - cy);

                float revealRadius = (float) Math.hypot(horizontalExtent, verticalExtent);

                // Grows the card from a zero radius at (cx, cy) to revealRadius over 500 ms with
                // ease-in-out timing.
                Animator reveal = io.codetail.animation.ViewAnimationUtils.createCircularReveal(cardDownload, cx, cy, 0, revealRadius);
                reveal.setInterpolator(new AccelerateDecelerateInterpolator());
                reveal.setDuration(500);
                reveal.start();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, and the view is returned as the sheet's content.
        View view = inflater.inflate(R.layout.dialogfragment_download_status,  null);
        ButterKnife.bind(this, view);

        adView = (AdView)view.findViewById(R.id.adView);

        return view;
    }

    private void startDownload(String url, final String title) {
        // The extractor is given the activity, and its result arrives in onExtractionComplete.
        new YouTubeExtractor(getActivity()) {
            @Override
            public void onExtractionComplete(SparseArray<YtFile> sparseArray, VideoMeta videoMeta) {
                // A sheet closed before the streams arrive has nothing left to do.
                if (sparseArray != null && isAdded()) {
                    // The first stream in key order whose height is -1 or at least 360 is used,
                    // and the loop then stops. With heights 240, 360 and 720 in key order, the 360
                    // stream is chosen.
                    for (int i = 0; i < sparseArray.size(); i++) {
                        YtFile videoInfo = sparseArray.get(sparseArray.keyAt(i));
                        if (videoInfo.getFormat().getHeight() == -1 || videoInfo.getFormat().getHeight() >= 360) {
                            Log.e("url", videoInfo.getUrl());
                            File dir = new File(Environment.getExternalStorageDirectory() + "/"
                                    + getResources().getString(R.string.app_name));
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }

                            File file = new File(dir, title + "." + videoInfo.getFormat().getExt());
                            // If the title would place the file outside the app folder, the loop
                            // stops and nothing is downloaded or shared.
                            if (!isInDirectory(dir, file)) {
                                break;
                            }
                            // An existing file is shared right away, without downloading it again.
                            if (file.exists()) {
                                shareDownloadedFile(videoInfo);
                            } else {
                                download(videoInfo, title, getActivity());
                            }
                            break;
                        }
                    }
                }
            }
        }.extract(url, true, false);
    }

    /**
     * Repeats the folder and path checks because it can also be called directly, not only from
     * startDownload.
     */
    public void download(final YtFile videoInfo, final String title, final Context context) {

        File dir = new File(Environment.getExternalStorageDirectory() + "/"
                + getResources().getString(R.string.app_name));
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File file = new File(dir, title + "." + videoInfo.getFormat().getExt());
        if (!isInDirectory(dir, file)) {
            return;
        }
        if (file.exists()) {
            shareDownloadedFile(videoInfo);
        } else {

            // When AppUtils.canDownload() returns false, nothing is requested and no message is
            // shown.
            if (AppUtils.canDownload()) {

                // Kept in the field so that onDismiss can cancel a call that has not answered yet.
                downloadCall = apiService.downloadImage(videoInfo.getUrl());
                downloadCall.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {

                        // A response that is not successful, or a network failure, closes the
                        // sheet with a message.
                        if (response.isSuccessful()) {

                            // The body is copied in doInBackground, away from the thread that
                            // delivered the response.
                            new AsyncTask<Void, Integer, Void>() {

                                protected Void doDownload(final Void... voids) {
                                    byte[] buffer = new byte[4096];

                                    // Stops back presses and outside touches from cancelling the
                                    // sheet while the file is being written.
                                    setCancelable(false);
                                    // The body length in bytes; it is the divisor for the
                                    // percentage and the source of the total shown in the UI.
                                    long total = response.body().contentLength();
                                    InputStream input = new BufferedInputStream(response.body().byteStream(), 8192);

                                    File dir = new File(Environment.getExternalStorageDirectory() + "/"
                                            + getResources().getString(R.string.app_name));
                                    if (!dir.exists()) {
                                        dir.mkdirs();
                                    }

                                    // Same folder and name that the outer method checked, so the
                                    // copy lands at the path that shareDownloadedFile rebuilds.
                                    File file = new File(dir, title + "." + videoInfo.getFormat().getExt());

                                    OutputStream output = null;
                                    try {
                                        output = new FileOutputStream(file);
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                        // The body is closed here, because the streams further
                                        // down are never reached on this path.
                                        response.body().close();
                                        downloadFailed(file, context);
                                        return null;
                                    }

                                    // Counts bytes as a double, so the percentage below is
                                    // floating-point division before the int cast.
                                    double count = 0;
                                    int read;
                                    long startTime = System.currentTimeMillis();
                                    boolean complete = false;
                                    try {
                                        while ((read = input.read(buffer)) != -1) {
                                            count += read;

                                            // After 5,242,880 of 10,485,760 bytes: totalMb is 10,
                                            // progress is 5, percentage is 50 and downloadedMb is
                                            // 5.0, so the views show "Downloading 5.00/10.00MB"
                                            // and "50 %".
                                            totalMb = (int) (total / Math.pow(1024, 2));
                                            double progress = Math.round(count / Math.pow(1024, 2));
                                            int percentage = (int) ((count * 100) / total);
                                            downloadedMb = count / Math.pow(1024, 2);
                                            totalMbExact = total / Math.pow(1024, 2);

                                            long currentTime = System.currentTimeMillis() - startTime;

                                            DownloadProgress downloadProgress = new DownloadProgress();
                                            downloadProgress.setTotalMb(totalMb);
                                            downloadProgress.setDownloadedMb((int) progress);
                                            downloadProgress.setProgress(percentage);

                                            // percentage is captured per pass; the size text reads
                                            // the shared fields at the moment the runnable runs.
                                            gw.a(new Runnable() {
                                                @Override
                                                public void run() {

                                                    txtTotalSize.setText("Downloading " + String.format("%.2f", downloadedMb) + "/" + String.format("%.2f", totalMbExact) + "MB");
                                                    txtSize.setText(String.valueOf(percentage) + " %");
                                                    splash_screen_progress_bar.setVisibility(View.VISIBLE);
                                                    splash_screen_progress_bar.setProgress(percentage);

                                                }
                                            });

                                            // Only the bytes actually read are written; the rest
                                            // of the buffer holds stale data.
                                            output.write(buffer, 0, read);

                                        }
                                        // Reached only when read returns -1, so an IOException
                                        // partway through leaves complete false.
                                        complete = true;
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        output.flush();
                                        output.close();
                                        input.close();

                                        // Sharing begins only after the whole body is read and the
                                        // streams are closed, so the shared file is complete; a
                                        // short file is removed.
                                        if (complete) {
                                            shareDownloadedFile(videoInfo);
                                        } else {
                                            downloadFailed(file, context);
                                        }

                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        downloadFailed(file, context);
                                    }
                                    return null;
                                }

                                protected void publishUpdate(Integer... values) {
                                    super.onProgressUpdate(values);
                                    publishProgress(values[0]);
                                }

                                @Override
                                protected Void doInBackground(Void... voids) {
                                    return doDownload(voids);
                                }

                                @Override
                                protected void onProgressUpdate(Integer... values) {
                                    publishUpdate(values);
                                }
                            }.execute();
                        } else {
                            // An unsuccessful status is treated like a failed copy: any file at
                            // the path is deleted and the sheet closes with the message.
                            downloadFailed(file, context);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                        // A call cancelled by closing the sheet needs no message.
                        if (!call.isCanceled()) {
                            downloadFailed(file, context);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The reveal runs before the extraction starts; link and title were already read in
        // onCreate.
        animateReveal(view);

        startDownload(link, title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the arguments assumes the fragment was built through newInstance, since
        // getArguments() is null otherwise.
        setStyle(STYLE_NO_TITLE, R.style.MyDialog);
        link = getArguments().getString("LINK");
        title = getArguments().getString("TITLE");
        shareTarget = getArguments().getInt("INDEX");

        // The presenter is created after the arguments are read; it is kept only so its request
        // can be cancelled.
        presenter = new TaskRunner(this);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Any exception in the background image or ad setup is caught and ignored, so the sheet
        // still opens without them.
        try{
            // Loads the background drawable into the scene view, cropped to fill it and
            // cross-faded in.
            Glide.with(getActivity()).load(R.drawable.nav_bg).centerCrop().crossFade().into(scene);

            adView.loadAd(new AdRequest.Builder().build());

            // The interstitial is created here; shareDownloadedFile shows it only once isLoaded()
            // is true.
            interstitialAd = new InterstitialAd(getActivity());
            interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_ad));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdOpened() {
                    Log.i("Ads", "onAdOpened");
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    Log.i("Ads", "onAdFailedToLoad");
                }

                @Override
                public void onAdLoaded() {
                    Log.i("Ads", "onAdLoaded");
                }

                @Override
                public void onAdClosed() {
                    Log.i("Ads", "onAdClosed");
                    // Requests a new ad as soon as one closes, so the next share can show one.
                    interstitialAd.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
                }

                @Override
                public void onAdLeftApplication() {
                    Log.i("Ads", "onAdLeftApplication");
                }
            });

        }catch (Exception e){}
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Both cancel and dismiss cancel the presenter's request, so that can happen twice in one
     * close. Dismissing also cancels a download call that has not answered yet.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        presenter.cancelRequest();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        presenter.cancelRequest();
        // Null when the sheet closes before download has enqueued anything.
        if (downloadCall != null) {
            downloadCall.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() != null) {
            // Locks the activity to portrait while the sheet is in front.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (getActivity() != null) {
            // Releases the portrait lock when the sheet pauses, so the sensor controls orientation
            // again.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }
}
