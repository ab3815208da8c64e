/*
 * Keeps one process-wide holder of analytics Tracker objects, keyed by the Target enum. initialize
 * must run before getInstance, which otherwise throws IllegalStateException. get then builds each
 * tracker on first request from the app_tracker XML config and returns the cached one on later
 * calls.
 */
package AnalyticsTrackers;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import tormerel.night.quiz.R;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsTrackers {

    public enum Target {
        APP
    }

    private static AnalyticsTrackers sInstance;

    /**
     * Each call builds a fresh holder, so trackers cached by an earlier instance are dropped.
     */
    public static synchronized void initialize(Context context) {
        sInstance = new AnalyticsTrackers(context);
    }

    public static synchronized AnalyticsTrackers getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }

        return sInstance;
    }
    private final Map<Target, Tracker> mTrackers = new HashMap<Target, Tracker>();
    private final Context mContext;

    private AnalyticsTrackers(Context context) {
        // Keeping the application context means the singleton never holds on to a passed-in
        // Activity.
        mContext = context.getApplicationContext();
    }

    public synchronized Tracker get(Target target) {
        if (!mTrackers.containsKey(target)) {
            Tracker tracker;
            switch (target) {
                case APP:
                    tracker = GoogleAnalytics.getInstance(mContext).newTracker(R.xml.app_tracker);
                    mTrackers.put(target, tracker);
                    break;
                default:
                    throw new IllegalArgumentException(
                            "Unhandled analytics target " + target);
            }
        }

        return mTrackers.get(target);
    }
}
