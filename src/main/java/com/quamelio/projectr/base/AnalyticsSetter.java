/*
 * Writes the analytics instance into a BaseFragment's public field, which that fragment's onCreate
 * then reads.
 */
package com.quamelio.projectr.base;

import app.analytics.AppAnalytics;

public final class AnalyticsSetter {

    public static void setAnalytics(BaseFragment baseFragment, AppAnalytics appAnalytics) {
        baseFragment.analytics = appAnalytics;
    }
}
