/*
 * Base for screens that inject their dependencies on creation and log their screen name as an
 * analytics event. Subclasses supply that name, and notifyMainActivity asks a hosting MainActivity
 * to show its kiosk.
 */
package com.quamelio.projectr.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.analytics.AppAnalytics;

import com.quamelio.projectr.menu.MainActivity;

import dagger.android.support.AndroidSupportInjection;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public abstract class BaseFragment extends Fragment {

    public AppAnalytics analytics;

    private HashMap viewCache;

    protected abstract String getScreenName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate and before analytics is read, because the field is
        // null until injection fills it and the check below would then throw.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        AppAnalytics appAnalytics = this.analytics;
        if (null == appAnalytics) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
        }
        appAnalytics.logEvent(getScreenName());
    }

    protected final void notifyMainActivity() {
        FragmentActivity currentActivity = getActivity();
        // getActivity returns null when the fragment is detached, so both that case and a host
        // other than MainActivity end with no call.
        MainActivity activity = (MainActivity) ((currentActivity instanceof MainActivity) ? currentActivity : null);
        if (activity != null) {
            activity.showKiosk();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * A null cache means no map was ever created, so there is nothing to clear.
     */
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final AppAnalytics getAnalytics() {
        AppAnalytics appAnalytics = this.analytics;
        if (null == appAnalytics) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
        }
        return appAnalytics;
    }
}
