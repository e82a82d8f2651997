/*
 * Carries the state of one download through a Parcel: percent done, total and current file sizes,
 * and total and downloaded megabytes, all stored as ints. Whoever sends it fills it through
 * setters; progress is the only value with a getter. writeToParcel and the private Parcel
 * constructor must use the same field order, because CREATOR rebuilds the object by reading the
 * ints back in sequence.
 */
package com.branenex.latestvideostatus.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Progress of one download, sent in broadcasts: percentage, file sizes and megabytes.
 */
public class DownloadProgress implements Parcelable {
    /**
     * Percent complete; any int is stored as given, with no range check.
     */
    private int progress;
    private int totalFileSize;
    /**
     * An int holds at most 2,147,483,647, which caps the sizes that can be stored here.
     */
    private int currentFileSize;
    private int totalMb;
    private int downloadedMb;

    public DownloadProgress() {
    }

    /**
     * Reads the five ints in exactly the order writeToParcel writes them; a new field has to go in
     * at the same position in both methods.
     */
    private DownloadProgress(Parcel in) {
        progress = in.readInt();
        totalFileSize = in.readInt();
        currentFileSize = in.readInt();
        totalMb = in.readInt();
        downloadedMb = in.readInt();
    }

    public static final Creator<DownloadProgress> CREATOR = new Creator<DownloadProgress>() {
        @Override
        public DownloadProgress createFromParcel(Parcel in) {
            return new DownloadProgress(in);
        }

        @Override
        public DownloadProgress[] newArray(int size) {
            return new DownloadProgress[size];
        }
    };

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTotalFileSize(int totalFileSize) {
        this.totalFileSize = totalFileSize;
    }

    public void setCurrentFileSize(int currentFileSize) {
        this.currentFileSize = currentFileSize;
    }

    public void setTotalMb(int totalMb) {
        this.totalMb = totalMb;
    }

    public void setDownloadedMb(int downloadedMb) {
        this.downloadedMb = downloadedMb;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(progress);
        dest.writeInt(totalFileSize);
        dest.writeInt(currentFileSize);
        dest.writeInt(totalMb);
        dest.writeInt(downloadedMb);
    }
}
