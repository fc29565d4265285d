package com.google.firebase.g;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.google.firebase.events.Publisher;

import java.util.concurrent.atomic.AtomicBoolean;

public class a {
    private final Context a_4;
    private final SharedPreferences b;
    private final AtomicBoolean c;

    public a(Context context, String sdkName, Publisher dependencies) {
        // From API 24 a device-protected storage context is used, so the data can be read before
        // the user unlocks the device.
        this.a_4 = a(context);
        this.b = this.a_4.getSharedPreferences("com.google.firebase.common.prefs:" + sdkName, 0);
        // The value is read once here, so later changes to the preference or the manifest are not
        // seen by a().
        this.c = new AtomicBoolean(b());
    }

    private static Context a(Context context) {
        if (Build.VERSION.SDK_INT >= 24 && !ContextCompat.isDeviceProtectedStorage(context)) {
            return ContextCompat.createDeviceProtectedStorageContext(context);
        }
        return context;
    }

    /**
     * A stored preference wins over manifest metadata. If neither has the key, the result is true.
     */
    private boolean b() {
        if (this.b.contains("firebase_data_collection_default_enabled")) {
            return this.b.getBoolean("firebase_data_collection_default_enabled", true);
        }
        try {
            PackageManager pm = this.a_4.getPackageManager();
            if (pm != null) {
                // 128 is PackageManager.GET_META_DATA; without it metaData is null.
                ApplicationInfo appInfo = pm.getApplicationInfo(this.a_4.getPackageName(), 128);
                if (!(appInfo == null || appInfo.metaData == null)) {
                    if (appInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                        return appInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return true;
    }


    public boolean a() {
        return this.c.get();
    }
}
