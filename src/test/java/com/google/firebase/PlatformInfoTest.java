package com.google.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;
import com.google.firebase.e.b;
import com.google.firebase.e.c;
import com.google.firebase.h.f_2;
import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Covers the user-agent, heart-beat and data-collection pieces through their public entry points. */
@RunWith(RobolectricTestRunner.class)
public class PlatformInfoTest {

    @Test
    public void componentsAreBuiltThroughTheRealApi() {
        Component<UserAgentPublisher> userAgent = com.google.firebase.h.c.b();
        assertTrue(userAgent.getProvidedInterfaces().contains(UserAgentPublisher.class));
        assertTrue(userAgent.getDependencies().contains(Dependency.setOf(f_2.class)));

        Component<c> heartBeat = b.a();
        assertTrue(heartBeat.getProvidedInterfaces().contains(c.class));
        assertTrue(heartBeat.getDependencies().contains(Dependency.required(Context.class)));
    }

    @Test
    public void factoriesAndStoredPreferencesBehave() {
        Context context = RuntimeEnvironment.getApplication();
        Set<f_2> libraries = new LinkedHashSet<>(
                Arrays.asList(f_2.a("fire-a", "1.0"), f_2.a("fire-b", "2.0")));
        ComponentContainer container = container(context, libraries);

        // The factory builds c from the given set and the global registrar d_2.b(); anything
        // registered there is appended after the given libraries.
        String userAgent = com.google.firebase.h.c.b().getFactory().create(container).getUserAgent();
        assertTrue(userAgent, (userAgent + " ").startsWith("fire-a/1.0 fire-b/2.0 "));

        c heartBeat = b.a().getFactory().create(container);
        String sdkId = "fire-test-" + System.nanoTime();
        assertEquals(c.a.COMBINED, heartBeat.a(sdkId));
        assertEquals(c.a.NONE, heartBeat.a(sdkId));

        context.createDeviceProtectedStorageContext()
                .getSharedPreferences("com.google.firebase.common.prefs:test-app", Context.MODE_PRIVATE)
                .edit().putBoolean("firebase_data_collection_default_enabled", false).commit();
        assertFalse(new com.google.firebase.g.a(context, "test-app", event -> { }).a());
    }

    /** A container that answers Context.class and the set of f_2 only. */
    private static ComponentContainer container(Context context, Set<f_2> libraries) {
        return new ComponentContainer() {
            @Override
            public <T> T get(Class<T> type) {
                return type == Context.class ? type.cast(context) : null;
            }

            @Override
            public <T> Provider<T> getProvider(Class<T> type) {
                return null;
            }

            @SuppressWarnings("unchecked")
            @Override
            public <T> Set<T> setOf(Class<T> type) {
                return type == f_2.class ? (Set<T>) libraries : Collections.emptySet();
            }

            @Override
            public <T> Provider<Set<T>> setOfProvider(Class<T> type) {
                return null;
            }
        };
    }
}
