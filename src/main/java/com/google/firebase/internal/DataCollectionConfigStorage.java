/*
 * Decides once, at construction, whether automatic data collection is enabled by default for one
 * SDK. It picks a device-protected context where available and opens that SDK's preferences file
 * there. It reads a stored flag, or falls back to manifest metadata, and keeps the result in an
 * AtomicBoolean that isEnabled reads.
 */
package com.google.firebase.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.google.firebase.events.Publisher;

import java.util.concurrent.atomic.AtomicBoolean;

public class DataCollectionConfigStorage {
    private final Context deviceProtectedContext;
    private final SharedPreferences sharedPreferences;
    /**
     * Holds the default read at construction; nothing here changes it afterwards.
     */
    private final AtomicBoolean dataCollectionDefaultEnabled;

    public DataCollectionConfigStorage(Context context, String sdkName, Publisher dependencies) {
        // From API 24 a device-protected storage context is used, so the data can be read before
        // the user unlocks the device.
        this.deviceProtectedContext = directBootSafe(context);
        // The preferences file name ends with sdkName, so each SDK has its own file.
        this.sharedPreferences = this.deviceProtectedContext.getSharedPreferences("com.google.firebase.common.prefs:" + sdkName, Context.MODE_PRIVATE);
        // The value is read once here, so later changes to the preference or the manifest are not
        // seen by isEnabled().
        this.dataCollectionDefaultEnabled = new AtomicBoolean(readAutoDataCollectionEnabled());
    }

    /**
     * Returns the given context unchanged below API 24, or when it already uses device-protected
     * storage.
     */
    private static Context directBootSafe(Context context) {
        if (Build.VERSION.SDK_INT >= 24 && !ContextCompat.isDeviceProtectedStorage(context)) {
            return ContextCompat.createDeviceProtectedStorageContext(context);
        }
        return context;
    }

    /**
     * A stored preference wins over manifest metadata. If neither has the key, the result is true.
     */
    private boolean readAutoDataCollectionEnabled() {
        if (this.sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            return this.sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        }
        try {
            PackageManager pm = this.deviceProtectedContext.getPackageManager();
            if (pm != null) {
                // Without GET_META_DATA, metaData is null.
                ApplicationInfo appInfo = pm.getApplicationInfo(this.deviceProtectedContext.getPackageName(), PackageManager.GET_META_DATA);
                if (!(appInfo == null || appInfo.metaData == null)) {
                    if (appInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                        // Bundle.getBoolean yields false if the key holds a non-boolean value.
                        return appInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Reached when the package is not found, there is no metadata, or the key is absent.
        return true;
    }


    public boolean isEnabled() {
        return this.dataCollectionDefaultEnabled.get();
    }
}
