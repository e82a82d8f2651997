/*
 * Shows a bottom sheet that downloads a video from a link into an app-named folder on external
 * storage and reports its progress. When the download finishes, it has the media scanner index the
 * file and then opens a share intent. newInstance packs the link, title and share index into the
 * fragment arguments, and onCreate reads them back into fields before onViewCreated starts the
 * download. The transfer runs in an AsyncTask that writes to a ".part" file and renames it only
 * when complete. scanAndShare then builds the share intent chosen by index, while failures close
 * the sheet through downloadFailed. An interstitial ad is created in onActivityCreated and shown
 * after a scan completes, if it has loaded by then.
 */
package com.branenex.latestvideostatus.fragments;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.internal.gw;
import com.branenex.kissvideostatus.R;
import com.branenex.latestvideostatus.model.DownloadProgress;
import com.branenex.latestvideostatus.network.ServiceFactory;
import com.branenex.latestvideostatus.network.VideoApi;
import com.branenex.latestvideostatus.utils.AppUtils;

import io.codetail.animation.ViewAnimationUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

public class DownloadDailyMotionVideoDialog extends BottomSheetDialogFragment {

    /**
     * Read from the "LINK" argument in onCreate; when it is null, no download starts and
     * onViewCreated shows a toast instead.
     */
    private String link;
    /**
     * Target of the circular reveal in revealCard; bound by the generated view binding when
     * onCreateView calls ButterKnife.bind.
     */
    @BindView(R.id.cardDownload)
    CardView cardDownload;
    /**
     * Read from the "TITLE" argument; videoFileName turns it into the file name, so two videos
     * with the same title map to the same file and the second is treated as already downloaded.
     */
    private String title;
    @BindView(R.id.layoutProgress)
    RelativeLayout layoutProgress;
    @BindView(R.id.adView)
    AdView mAdView;
    @BindView(R.id.scene)
    ImageView scene;
    @BindView(R.id.txtSize)
    TextView txtSize;
    @BindView(R.id.splash_screen_progress_bar)
    ProgressBar splash_screen_progress_bar;
    @BindView(R.id.txtTotalSize)
    TextView txtTotalSize;
    /**
     * Created and loaded in onActivityCreated and loaded again each time it is closed; the scan
     * callback shows it only if a load has finished.
     */
    private InterstitialAd interstitialAd;
    /**
     * Share target read from the "INDEX" argument. Values 1, 2 and 4 each pin the share intent to
     * one fixed app package, and any other value opens the system chooser.
     */
    private int index;
    private VideoApi dailyMotionApi = ServiceFactory.createService(VideoApi.class,
            "https://api.dailymotion.com/");
    /**
     * Content length in whole megabytes, truncated by the int cast, so 10.9 MB becomes 10; written
     * on the download thread and read on the UI side.
     */
    private int totalFileSize;
    /**
     * Content length in MB with its fraction kept (bytes / 1024²), formatted to two decimals in
     * the progress text.
     */
    private double totalFileSizeMb;
    /**
     * Bytes read so far in MB; the progress Runnable reads the field when it runs, so it may
     * already hold a later chunk's value.
     */
    private double downloadedSizeMb;

    public DownloadDailyMotionVideoDialog() {
    }

    /**
     * Passes the values through a Bundle rather than the constructor, because the framework
     * recreates fragments through the empty public constructor and only the arguments survive
     * that.
     */
    public static DownloadDailyMotionVideoDialog newInstance(String link, String title, int index) {
        DownloadDailyMotionVideoDialog dialogFragment = new DownloadDailyMotionVideoDialog();
        Bundle bundle = new Bundle();
        bundle.putString("LINK", link);
        bundle.putString("TITLE", title);
        bundle.putInt("INDEX", index);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }


    /**
     * Replaces forward slashes, backslashes and the platform separator with underscores so the
     * title stays a single path segment, then appends ".mp4". For example, "a/b\c" becomes
     * "a_b_c.mp4", and a null title becomes "null.mp4" through String.valueOf.
     */
    private static String videoFileName(String title) {
        String name = String.valueOf(title).replace('/', '_').replace('\\', '_')
                .replace(File.separatorChar, '_');
        return name + ".mp4";
    }

    /**
     * Checks for a finished file first. Otherwise it downloads in the background only when
     * AppUtils.canDownload() returns true; when that returns false, the method ends without any
     * message and the sheet stays open.
     */
    private void startDownload(String link, String title) {
        Log.e("----------", "initDownload: In");

        // The same folder path is built again in the background task and in scanAndShare; all
        // three must agree, or the scan and share would point at a file that was never written.
        File folder = new File(Environment.getExternalStorageDirectory() +
                "/" + getResources().getString(R.string.app_name));

        if (!folder.exists()) {
            folder.mkdirs();
        }


        // Only the final name is checked, so a leftover ".part" file from an earlier attempt does
        // not count as downloaded.
        final File filenew = new File(folder.toString(), videoFileName(title));

        // An existing file of the same name counts as done; a download only takes that name once
        // it is complete.
        if (filenew.exists()) {
            // The file is shared straight away without any network access.
            scanAndShare(title);
            gw.a(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity(), "Already Downloaded", Toast.LENGTH_SHORT).show();

                }
            });
            return;
        }


        if (AppUtils.canDownload()) {
            if (link != null) {

                // Network and file work run on the AsyncTask's background thread, and every view
                // change inside it is wrapped in a Runnable rather than touching the views
                // directly.
                new AsyncTask<Void, Integer, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {

                        setCancelable(false);


                        URL url = null;
                        URLConnection conn = null;
                        try {
                            // If the URL is malformed or the connection fails, the sheet closes
                            // with a message.
                            url = new URL(link);
                            conn = url.openConnection();
                            conn.connect();
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                            downloadFailed();
                            return null;
                        } catch (IOException e) {
                            e.printStackTrace();
                            downloadFailed();
                            return null;
                        }


                        // A 4 KB read buffer on top of an 8 KB BufferedInputStream; the progress
                        // text is refreshed once per read, so smaller reads mean more UI updates.
                        int size = 4096;

                        byte[] buf = new byte[size];
                        // getContentLength returns -1 when the server sends no length; the
                        // completeness check below accepts any stream end in that case.
                        long filesize = conn.getContentLength();
                        InputStream inputStream = null;

                        try {
                            // url.openStream opens a second connection to the same URL; conn is
                            // only used for the content length.
                            inputStream = new BufferedInputStream(url.openStream(), 8192);
                        } catch (IOException e) {
                            e.printStackTrace();
                            downloadFailed();
                            return null;
                        }


                        File folder = new File(Environment.getExternalStorageDirectory() +
                                "/" + getResources().getString(R.string.app_name));

                        if (!folder.exists()) {
                            folder.mkdirs();
                        }


                        // The bytes go to a ".part" file, renamed to the video's name once the
                        // whole body is written; opening it truncates any earlier partial file.
                        File file = new File(folder, videoFileName(title));
                        File part = new File(folder, videoFileName(title) + ".part");


                        OutputStream outputStream = null;
                        try {
                            // FileOutputStream creates the part file, or empties an existing one,
                            // so a restarted download never appends to old bytes.
                            outputStream = new FileOutputStream(part);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            try {
                                // The input stream is closed here because the shared cleanup after
                                // the loop is never reached on this path.
                                inputStream.close();
                            } catch (IOException ignored) {
                            }
                            downloadFailed();
                            return null;
                        }

                        int len;
                        // Kept as a double so the MB and percentage divisions below are not
                        // integer divisions.
                        double currentBytes = 0.0;

                        long startTime = System.currentTimeMillis();
                        boolean complete = false;

                        try {
                            while ((len = inputStream.read(buf)) != -1) {
                                currentBytes += len;
                                // Example: for a 10,485,760-byte body with 5,242,880 bytes read,
                                // totalFileSize is 10, totalFileSizeMb is 10.0, current is 5,
                                // downloadedSizeMb is 5.0 and progress is 50. The sheet then shows
                                // "Downloading 5.00/10.00MB" and "50 %".
                                totalFileSize = (int) (filesize / (Math.pow(1024, 2)));
                                totalFileSizeMb = filesize / (Math.pow(1024, 2));
                                double current = Math.round(currentBytes / (Math.pow(1024, 2)));
                                downloadedSizeMb = currentBytes / (Math.pow(1024, 2));

                                // Copied into a final local so the Runnable sees this chunk's
                                // percentage even if it runs after later chunks are read.
                                final int progress = (int) (100.0 * currentBytes / filesize);

                                long currentTime = System.currentTimeMillis();

                                DownloadProgress downloadProgress = new DownloadProgress();
                                downloadProgress.setTotalFileSize(totalFileSize);
                                downloadProgress.setCurrentFileSize((int) current);
                                downloadProgress.setProgress(progress);

                                Log.e("----------", "run: (int) current" + current);

                                // One Runnable is queued for every chunk read, so a large file
                                // queues many small UI updates.
                                gw.a(new Runnable() {
                                    @Override
                                    public void run() {
                                        txtTotalSize.setText("Downloading " +
                                                String.format("%.2f", downloadedSizeMb) + "/" + String.format("%.2f", totalFileSizeMb) + "MB");
                                        Log.e("----------", "run: totalFileSize" + totalFileSize);
                                        txtSize.setText(String.valueOf(progress) + " %");
                                        // Switches the bar from the indeterminate spinner set in
                                        // onCreateView to a determinate bar on the first chunk.
                                        splash_screen_progress_bar.setIndeterminate(false);
                                        splash_screen_progress_bar.setVisibility(View.VISIBLE);
                                        splash_screen_progress_bar.setProgress(progress);
                                        Log.e("----------", "run: String.valueOf(progress) + \" %\"" + String.valueOf(progress) + " %");
                                    }
                                });


                                // The chunk is written after its UI update is queued, so a write
                                // failure jumps to the catch with complete still false.
                                outputStream.write(buf, 0, len);

                            }
                            // A connection that closes early can end the stream short of its
                            // length without an error.
                            complete = filesize < 0 || currentBytes == filesize;
                        } catch (IOException e) {
                            // An exception in the middle of the transfer leaves complete false, so
                            // the cleanup below deletes the part file and reports a failure.
                            e.printStackTrace();
                        }

                        try {
                            // The streams are flushed and closed before the rename, so the file
                            // holds every byte when it takes its final name.
                            outputStream.flush();
                            outputStream.close();
                            inputStream.close();
                            // Only a body read to its end is given the video's name, scanned and
                            // shared; a partial file is removed.
                            if (complete && part.renameTo(file)) {
                                // This runs on the background thread; scanAndShare itself only
                                // starts the scan, and its result arrives in a callback.
                                scanAndShare(title);
                            } else {
                                // Also reached when renameTo returns false, so a rename that fails
                                // after a full download still reports a failure.
                                part.delete();
                                downloadFailed();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            part.delete();
                            downloadFailed();
                        }
                        return null;


                    }


                    @Override
                    protected void onProgressUpdate(Integer... values) {
                        super.onProgressUpdate(values);
                        publishProgress(values[0]);
                    }
                }.execute();


            } else {
                // Closes the sheet as well as showing a message, unlike the null check in
                // onViewCreated, which leaves the sheet open.
                gw.a(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                        Toast.makeText(getActivity(), "no url found to download", Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }
    }

    /**
     * Closes the sheet with a message when a download cannot be finished.
     */
    private void downloadFailed() {
        // Safe to call from the download thread because the toast and dismiss are wrapped in a
        // Runnable instead of being run directly.
        gw.a(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), "Don't keep calm, Please try again", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
    }

    /**
     * Posts the animation to the view's queue so it runs after layout, when the card's position
     * and size are known.
     */
    private void revealCard(View view) {
        view.post(new Runnable() {
            @Override
            public void run() {
                final View myView = cardDownload;
                // A sheet that a failed download has already closed has no card left to reveal.
                if (!myView.isAttachedToWindow()) {
                    return;
                }
                // Example: with a card where right is 400, top is 0, bottom is 300, width is 400
                // and height is 300, cx is 100 and cy is 300. The radius is then hypot(max(100,
                // 300), max(300, 0)), which is hypot(300, 300) ≈ 424.3.
                int cx = (myView.getRight() / 4);
                int cy = (myView.getTop() + myView.getBottom());

                //Math.hypot is a method for finding diagonal length of a rectangle
                float finalRadius = (float) Math.hypot(
                        Math.max(cx, myView.getWidth() - cx), Math.max(cy, myView.getHeight() - cy));

                //Creating the reveal effect animation
                Animator reveal = ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0, finalRadius);

                //Adding durations for the animations created
                reveal.setInterpolator(new AccelerateDecelerateInterpolator());
                reveal.setDuration(500);

                // This only starts reveal animation
                reveal.start();
            }
        });
    }


    /**
     * Rebuilds the file from the title rather than taking a File, asks the media scanner to index
     * it, and in the scan callback queues a toast and the interstitial before sending the share
     * intent. It is called both for an already existing file and after a successful rename.
     */
    private void scanAndShare(String title) {

        final File folder = new File(Environment.getExternalStorageDirectory() +
                "/" + getResources().getString(R.string.app_name));

        final File file = new File(folder, videoFileName(title));
        MediaScannerConnection.scanFile(getActivity(), new String[]{file.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {

                    @Override
                    public void onScanCompleted(String path, final Uri uri) {
                        gw.a(new Runnable() {
                            @Override
                            @SuppressLint("WrongConstant")
                            public void run() {
                                // The interstitial is shown only when interstitialAd.isLoaded()
                                // returns true.
                                Toast.makeText(getActivity(), "Ready to share \ud83d\ude0e", Toast.LENGTH_SHORT).show();
                                if (interstitialAd.isLoaded()) {
                                    interstitialAd.show();
                                }
                            }
                        });
                        // Appends a store link built from the package name, lowercased with
                        // Locale.ENGLISH so that locale rules such as the Turkish dotless i cannot
                        // change the id.
                        final String shareMessage = "\n\n" + getString(R.string.save_image_created) + " App" + "\n\nDownload app get awesome video status !\n\n https://play.google.com/store/apps/details?id="
                                + getActivity().getPackageName().toLowerCase(Locale.ENGLISH);
                        final Uri uri1 = Uri.fromFile(file);
                        // Branches 1, 2 and 4 differ only in the package they set and the toast
                        // shown when no activity can handle the intent; every branch calls dismiss
                        // before startActivity.
                        if (index == 1) {
                            try {
                                dismiss();
                                Intent whatsappIntent = new Intent(
                                        Intent.ACTION_SEND);
                                whatsappIntent.setPackage("com.whatsapp");
                                whatsappIntent.setType("video/*");
                                whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, "Whatsapp Video Status");
                                whatsappIntent.putExtra(
                                        android.content.Intent.EXTRA_TEXT, shareMessage);
                                whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri1);
                                // startActivity throws ActivityNotFoundException when the pinned
                                // package is not installed or does not accept a video send.
                                startActivity(whatsappIntent);
                            } catch (ActivityNotFoundException ex) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getActivity(), "WhatsApp not installed", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        } else if (index == 2) {
                            try {
                                dismiss();
                                Intent whatsappIntent = new Intent(
                                        Intent.ACTION_SEND);
                                whatsappIntent.setPackage("com.instagram.android");
                                whatsappIntent.setType("video/*");
                                whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, "Whatsapp Video Status");
                                whatsappIntent.putExtra(
                                        android.content.Intent.EXTRA_TEXT, shareMessage);
                                whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri1);
                                startActivity(whatsappIntent);
                            } catch (ActivityNotFoundException ex) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getActivity(), "Instagram not installed", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        } else if (index == 4) {
                            try {
                                dismiss();
                                Intent whatsappIntent = new Intent(
                                        Intent.ACTION_SEND);
                                whatsappIntent.setPackage("com.facebook.katana");
                                whatsappIntent.setType("video/*");
                                whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, "Whatsapp Video Status");
                                whatsappIntent.putExtra(
                                        android.content.Intent.EXTRA_TEXT, shareMessage);
                                whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri1);
                                startActivity(whatsappIntent);
                            } catch (ActivityNotFoundException ex) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getActivity(), "Facebook not installed", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        } else {
                            try {
                                dismiss();
                                Intent shareIntent = new Intent(
                                        Intent.ACTION_SEND);
                                shareIntent.setType("video/*");
                                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Whatsapp Video Status");
                                shareIntent.putExtra(
                                        android.content.Intent.EXTRA_TEXT, shareMessage);
                                shareIntent.putExtra(Intent.EXTRA_STREAM, uri1);
                                Intent shareIntent2 = Intent.createChooser(shareIntent, "Share Video Status");
                                startActivity(shareIntent2);
                            } catch (ActivityNotFoundException ex) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getActivity(), "Something wrong !", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    }
                });


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout attributes on the root element are not applied;
        // binding must follow inflation because the binding looks views up in rootView.
        View rootView = inflater.inflate(R.layout.dialogfragment_download_status, null);
        ButterKnife.bind(this, rootView);
        mAdView.loadAd(new AdRequest.Builder().build());
        // The bar spins as indeterminate until the download loop reports the first chunk.
        splash_screen_progress_bar.setVisibility(View.VISIBLE);
        splash_screen_progress_bar.setIndeterminate(true);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The reveal is queued before the download starts; the reveal checks whether the card is
        // still attached, because a failure can dismiss the sheet first.
        revealCard(view);
        Log.e("----------", "onViewCreated: Link -------------------------------- " + link);
        Log.e("----------", "onViewCreated: Title -------------------------------- " + title);
        if (link != null)
            startDownload(link, title);
        else {
            // No download is attempted, and the sheet stays open with its spinner.
            Toast.makeText(getActivity(), "No Link Found For Downloading", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must be called in onCreate, before the dialog is created, for the style to take
        // effect.
        setStyle(STYLE_NO_TITLE, R.style.MyDialog);
        // Assumes the fragment was built through newInstance; one made any other way has null
        // arguments, and these calls throw.
        link = getArguments().getString("LINK");
        title = getArguments().getString("TITLE");
        index = getArguments().getInt("INDEX");
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Built here rather than in a field initializer because it needs the attached activity.
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_ad));

        interstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener is attached after the first load has started; only onAdClosed does
        // anything.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdClosed() {
                // The next interstitial is loaded again in onAdClosed(), with the device id passed to the
                // builder's addTestDevice().
                interstitialAd.loadAd(new AdRequest.Builder()
                        .addTestDevice("6D9203AF5C2A57081E7909EF7EAE76D9")
                        .build());
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        // The lock is applied whenever the fragment resumes, so returning to the sheet locks
        // portrait again.
        super.onResume();
        // Locks the activity to portrait from onResume(); onPause() puts back full-sensor
        // rotation.
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // getActivity() is checked because it returns null once the fragment has been detached.
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }


}
