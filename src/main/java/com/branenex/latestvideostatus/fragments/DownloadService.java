/*
 * Downloads a video to the app's folder on external storage as <title>.mp4 and reports progress in
 * a notification. onHandleIntent posts notification 0 and passes the intent's "url" and "title"
 * extras to downloadFile. downloadFile reports an existing file as completed; otherwise it fetches
 * the URL through Retrofit and copies the body to disk in an AsyncTask. Progress, completion and
 * failure all rewrite notification id 0 through one shared builder, so onHandleIntent must set
 * that builder up before any of them run. A copy that fails partway deletes the file.
 */
package com.branenex.latestvideostatus.fragments;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.internal.gw;
import com.branenex.kissvideostatus.R;
import com.branenex.latestvideostatus.model.DownloadProgress;
import com.branenex.latestvideostatus.network.ServiceFactory;
import com.branenex.latestvideostatus.network.VideoApi;
import com.branenex.latestvideostatus.utils.AppUtils;

import okhttp3.ResponseBody;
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

public class DownloadService extends IntentService {

    /**
     * Both are set in onHandleIntent, and every status method reads them.
     */
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    /**
     * Uses the Dailymotion API as its base URL; fetchUrl is given the full download URL.
     */
    private VideoApi apiService = ServiceFactory.createService(VideoApi.class, "https://api.dailymotion.com/");
    private int totalMb;

    public DownloadService() {
        super("Download Service");
    }


    /**
     * Notification 0 is cancelled and then re-posted with the indeterminate bar cleared (max 0),
     * leaving only the completion text; it is no longer ongoing, so the user can dismiss it.
     */
    private void onDownloadComplete() {
        DownloadProgress downloadProgress = new DownloadProgress();
        int progress = 100;
        downloadProgress.setProgress(progress);

        Log.e("GifHeaderParser", "onDownloadComplete: ");

        notificationManager.cancel(0);
        // A max of 0 removes the progress bar, leaving only the text.
        notificationBuilder.setProgress(0, 0, false);
        notificationBuilder.setContentText("File Download Completed 😎 !");
        notificationBuilder.setOngoing(false);
        notificationManager.notify(0, notificationBuilder.build());

    }

    /**
     * Like onDownloadComplete, but tells that nothing was saved.
     */
    private void onDownloadFailed() {
        // Unlike completion, the notification is not cancelled first; the same id is simply
        // rebuilt.
        notificationBuilder.setProgress(0, 0, false);
        notificationBuilder.setContentText("File Download Failed !");
        notificationBuilder.setOngoing(false);
        notificationManager.notify(0, notificationBuilder.build());
    }

    private void updateNotification(DownloadProgress downloadProgress) {
        // With a determinate bar out of 100, setProgress(100, 42, false) shows the bar 42% full.
        notificationBuilder.setProgress(100, downloadProgress.getProgress(), false);
        notificationBuilder.setContentText("Downloading file");
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * An existing file is left as it is and reported as completed. The download is asynchronous,
     * so onHandleIntent returns before it finishes.
     */
    private void downloadFile(String url, final String fileName) {

        File dir = new File(Environment.getExternalStorageDirectory() + "/"
                + getResources().getString(R.string.app_name));
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // The extension is always .mp4, whatever the stream's format.
        File file = new File(dir, fileName + ".mp4");
        // A title that resolves outside the app folder, such as "../x", is reported as a failure
        // and nothing is requested.
        if (!isInDirectory(dir, file)) {
            onDownloadFailed();
            return;
        }
        if (file.exists()) {
            onDownloadComplete();
        } else {

            // Unlike the dialog, a refused download here is reported to the user as failed.
            if (AppUtils.canDownload()) {

                Call<ResponseBody> call = apiService.fetchUrl(url);

                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {

                        if (response.isSuccessful()) {

                            new AsyncTask<Void, Integer, Void>() {
                                @Override
                                protected Void doInBackground(Void... voids) {
                                    return doDownload(voids);
                                }

                                @Override
                                protected void onProgressUpdate(Integer... values) {
                                    publishUpdate(values);
                                }

                                protected void publishUpdate(Integer... values) {
                                    super.onProgressUpdate(values);
                                    publishProgress(values[0]);
                                }

                                protected Void doDownload(final Void... voids) {
                                    byte[] buffer = new byte[4096];

                                    // The body length in bytes; it is the divisor for the
                                    // percentage.
                                    long total = response.body().contentLength();
                                    InputStream input = new BufferedInputStream(response.body().byteStream(), 8192);

                                    File dir = new File(Environment.getExternalStorageDirectory() + "/"
                                            + getResources().getString(R.string.app_name));
                                    if (!dir.exists()) {
                                        dir.mkdirs();
                                    }

                                    File file = new File(dir, fileName + ".mp4");

                                    OutputStream output = null;
                                    try {
                                        output = new FileOutputStream(file);
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                        response.body().close();
                                        gw.a(DownloadService.this::onDownloadFailed);
                                        return null;
                                    }

                                    // count is a long, so the percentage is integer division:
                                    // 2,999,999 bytes of 10,000,000 gives 299,999,900 / 10,000,000
                                    // = 29.
                                    long count = 0;
                                    int read;
                                    long startTime = System.currentTimeMillis();
                                    boolean complete = false;
                                    try {
                                        while ((read = input.read(buffer)) != -1) {
                                            count += read;

                                            // Whole megabytes, truncated: 10,485,760 bytes gives
                                            // 10.
                                            totalMb = (int) (total / Math.pow(1024, 2));
                                            double progress = Math.round(count / Math.pow(1024, 2));
                                            int percentage = (int) ((count * 100) / total);

                                            long currentTime = System.currentTimeMillis() - startTime;

                                            DownloadProgress downloadProgress = new DownloadProgress();
                                            downloadProgress.setTotalMb(totalMb);
                                            downloadProgress.setDownloadedMb((int) progress);
                                            downloadProgress.setProgress(percentage);

                                            // Each pass hands its own DownloadProgress to the
                                            // runnable, so every update carries the percentage
                                            // from the pass that created it.
                                            gw.a(new Runnable() {
                                                @Override
                                                public void run() {

                                                    updateNotification(downloadProgress);
                                                    Log.e("GifHeaderParser", "run: String.valueOf(progress) + \" %\"" + String.valueOf(percentage) + " %");

                                                }
                                            });

                                            // Only the bytes read in this pass are written.
                                            output.write(buffer, 0, read);

                                        }
                                        // Reached only when read returns -1; an IOException in the
                                        // loop leaves complete false.
                                        complete = true;
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        output.flush();
                                        output.close();
                                        input.close();
                                        // Completion is reported only after the whole body is
                                        // written and the streams close without an exception,
                                        // posted behind the progress updates so that none of them
                                        // overwrites it. A short file is removed.
                                        if (complete) {
                                            gw.a(DownloadService.this::onDownloadComplete);
                                        } else {
                                            file.delete();
                                            gw.a(DownloadService.this::onDownloadFailed);
                                        }

                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        file.delete();
                                        gw.a(DownloadService.this::onDownloadFailed);
                                    }
                                    return null;
                                }


                            }.execute();
                        } else {
                            // An unsuccessful status writes no file and only marks the
                            // notification as failed.
                            onDownloadFailed();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                        // A network failure also writes nothing and only marks the notification as
                        // failed.
                        onDownloadFailed();
                    }
                });
            } else {
                onDownloadFailed();
            }
        }
    }

    private static boolean isInDirectory(File dir, File file) {
        try {
            // Canonical paths resolve ".." and links, and the added separator keeps a sibling
            // folder such as /sdcard/AppOld from passing as /sdcard/App.
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The manager and builder are created on every intent, replacing any earlier builder that
        // a running copy still uses.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // setOngoing(true) keeps the user from swiping the notification away during the
        // download.
        notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.video_play_thumb_icon)
                .setContentTitle("Download")
                .setContentText("Downloading File")
                .setOngoing(true);
        notificationManager.notify(0, notificationBuilder.build());
        Log.e("GifHeaderParser", "onHandleIntent: ---------------------------------" + intent.getStringExtra("url"));

        // A missing "title" extra becomes the file name "null.mp4".
        downloadFile(intent.getStringExtra("url"), intent.getStringExtra("title"));
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Removes notification 0 when the app's task is swiped away; this uses the manager that
        // onHandleIntent created.
        notificationManager.cancel(0);
    }

}
