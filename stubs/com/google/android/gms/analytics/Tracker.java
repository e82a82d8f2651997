// Stand-in for Google Analytics' Tracker: keeps the screen name and the sent hits in a list.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final Map<String, String> fields = new HashMap<>();
    private final List<Map<String, String>> sentHits = new ArrayList<>();

    Tracker() {}

    /** Sets the screen name sent with later hits. */
    public void a(String screenName) {
        fields.put("&cd", screenName);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> all = new HashMap<>(fields);
        all.putAll(hit);
        sentHits.add(all);
    }

    public List<Map<String, String>> getSentHits() {
        return sentHits;
    }
}
