// Stand-in for the analytics service's Tracker: each hit sent gets the tracking id and the
// current screen name, and waits in GoogleAnalytics for the next dispatch.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final GoogleAnalytics mAnalytics;
    private final String mTrackingId;
    private String mScreenName;

    Tracker(GoogleAnalytics analytics, String trackingId) {
        mAnalytics = analytics;
        mTrackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<String, String>(params);
        // Overwrites any &tid or &cd in params, unlike the real Tracker, where values passed to
        // send win.
        hit.put("&tid", mTrackingId);
        hit.put("&cd", mScreenName);
        mAnalytics.queue(hit);
    }
}
