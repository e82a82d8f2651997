// Stand-in for Google Mobile Ads' AdSize; g is the smart banner (full width, height by screen).
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize g = new AdSize(-1, -2);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
