// Stand-in for Facebook Audience Network's AdSize; c is the 50dp-high banner.
package com.facebook.ads;

public class AdSize {
    public static final AdSize c = new AdSize(-1, 50);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
