package com.google.firebase.e;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Heart-beat storage: last heart-beat times per SDK id and globally, kept in SharedPreferences.
 */
final class d_2 {
    private static final long a_4 = 24 * 60 * 60 * 1000L;
    private static final String b_4 = "fire-global";
    private static d_2 c;

    private final SharedPreferences b;

    private d_2(SharedPreferences preferences) {
        this.b = preferences;
    }

    /**
     * Returns the one shared instance of the process, creating it on first use.
     */
    static synchronized d_2 a(Context context) {
        if (c == null) {
            c = new d_2(context.getSharedPreferences("FirebaseAppHeartBeat", Context.MODE_PRIVATE));
        }
        return c;
    }

    /**
     * True when no time is stored for sdkId or at least 24 hours have passed; then timestamp is stored.
     */
    synchronized boolean a(String sdkId, long timestamp) {
        return b(sdkId, timestamp);
    }

    /**
     * Same as a(String, long) for the global heart beat.
     */
    synchronized boolean a(long timestamp) {
        return b(b_4, timestamp);
    }

    private boolean b(String key, long timestamp) {
        if (b.contains(key) && timestamp - b.getLong(key, -1L) < a_4) {
            return false;
        }
        b.edit().putLong(key, timestamp).apply();
        return true;
    }
}
