package com.google.firebase.e;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class b implements c {

    private d_2 a_4;

    /**
     * Registers c with a required Context dependency.
     */
    public static Component<c> a() {
        return Component.builder(c.class)
                .add(Dependency.required(Context.class))
                .factory(com.google.firebase.e.a.a())
                .build();
    }

    b(Context context) {
        a_4 = d_2.a(context);
    }

    static c access$400(ComponentContainer container) {
        return new b(container.get(Context.class));
    }

    @Override
    public c.a a(String sdkId) {
        // One timestamp is used for both checks, so both judge the same instant.
        long timestamp = System.currentTimeMillis();
        boolean isSdkAllowed = a_4.a(sdkId, timestamp);
        boolean isGlobalAllowed = a_4.a(timestamp);

        // Both passing gives COMBINED. Otherwise the global result takes precedence over the
        // per-SDK one, and neither passing gives NONE.
        if (isSdkAllowed && isGlobalAllowed) {
            return c.a.COMBINED;
        } else if (isGlobalAllowed) {
            return c.a.GLOBAL;
        } else if (isSdkAllowed) {
            return c.a.SDK;
        } else {
            return c.a.NONE;
        }
    }
}
