// Stand-in for the analytics service: trackers queue their hits here, and a dispatch writes them
// to the log instead of sending them anywhere.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoogleAnalytics {
    private static GoogleAnalytics sInstance;
    private final Context mContext;
    private final List<Map<String, String>> mLocalHits = new ArrayList<Map<String, String>>();

    private GoogleAnalytics(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics(context);
        }
        return sInstance;
    }

    /** Builds a tracker from an XML file of settings; it reads the string ga_trackingId. */
    public Tracker newTracker(int configResId) {
        // Other settings the real library reads from this file, such as ga_autoActivityTracking,
        // are ignored here.
        String trackingId = null;
        XmlResourceParser parser = mContext.getResources().getXml(configResId);
        try {
            while (parser.next() != XmlResourceParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlResourceParser.START_TAG
                        && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    trackingId = parser.nextText();
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Unreadable tracker settings " + configResId, e);
        } finally {
            parser.close();
        }
        return new Tracker(this, trackingId);
    }

    synchronized void queue(Map<String, String> hit) {
        mLocalHits.add(hit);
    }

    public synchronized void dispatchLocalHits() {
        for (Map<String, String> hit : mLocalHits) {
            Log.i("GoogleAnalytics", "hit " + hit);
        }
        mLocalHits.clear();
    }
}
