/*
 * Registers a HeartBeatInfo component that, given a Context, builds DefaultHeartBeatInfo through
 * the shared factory. Each instance asks HeartBeatInfoStorage whether an SDK heartbeat and a
 * global heartbeat should be sent at the current time. It then folds the two answers into one
 * HeartBeat.
 */
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class DefaultHeartBeatInfo implements HeartBeatInfo {

    /**
     * Obtained from HeartBeatInfoStorage.getInstance with the container's Context.
     */
    private HeartBeatInfoStorage storage;

    /**
     * Registers HeartBeatInfo with a required Context dependency.
     */
    public static Component<HeartBeatInfo> component() {
        // Dependency.required makes the container supply a Context before create runs.
        return Component.builder(HeartBeatInfo.class)
                .add(Dependency.required(Context.class))
                .factory(DefaultHeartBeatInfoFactory.getInstance())
                .build();
    }

    DefaultHeartBeatInfo(Context context) {
        storage = HeartBeatInfoStorage.getInstance(context);
    }

    static HeartBeatInfo create(ComponentContainer container) {
        // Called by DefaultHeartBeatInfoFactory; the Context comes from the required dependency
        // declared in component().
        return new DefaultHeartBeatInfo(container.get(Context.class));
    }

    @Override
    public HeartBeat getHeartBeatCode(String sdkId) {
        // One timestamp is used for both checks, so both judge the same instant.
        long timestamp = System.currentTimeMillis();
        boolean isSdkAllowed = storage.shouldSendSdkHeartBeat(sdkId, timestamp);
        boolean isGlobalAllowed = storage.shouldSendGlobalHeartBeat(timestamp);

        // Both passing gives COMBINED. Otherwise the global result takes precedence over the
        // per-SDK one, and neither passing gives NONE.
        if (isSdkAllowed && isGlobalAllowed) {
            return HeartBeat.COMBINED;
        } else if (isGlobalAllowed) {
            return HeartBeat.GLOBAL;
        } else if (isSdkAllowed) {
            return HeartBeat.SDK;
        } else {
            return HeartBeat.NONE;
        }
    }
}
