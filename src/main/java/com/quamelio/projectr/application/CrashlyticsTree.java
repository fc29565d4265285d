/*
 * Forwards each Timber log call to Crashlytics: an attached throwable is recorded as an exception
 * first, and then the message is always logged with its priority and tag.
 */
package com.quamelio.projectr.application;

import com.crashlytics.android.Crashlytics;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class CrashlyticsTree extends Timber.Tree {
    CrashlyticsTree() {
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (null != throwable) {
            Crashlytics.logException(throwable);
        }
        Crashlytics.log(priority, tag, message);
    }
}
