// Stand-in for Google Analytics' Tracker: takes the screen name and hits and sends nothing.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    Tracker() {}

    /** Sets the screen name sent with later hits. */
    public void setScreenName(String screenName) {
    }

    public void send(Map<String, String> hit) {
    }
}
