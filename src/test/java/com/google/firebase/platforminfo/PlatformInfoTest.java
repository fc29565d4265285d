/*
 * Checks the Firebase user-agent publisher, heart-beat info and data-collection storage on
 * Robolectric. The first test only inspects the interfaces and dependencies each Component
 * declares. The second runs the real factories against a hand-built ComponentContainer that
 * answers only Context and the LibraryVersion set. It then checks the built objects' outputs and a
 * flag read back from stored preferences.
 */
package com.google.firebase.platforminfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatInfo;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.DataCollectionConfigStorage;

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
        Component<UserAgentPublisher> userAgent = DefaultUserAgentPublisher.component();
        // Only the declared metadata is read here; no factory runs, so no container is needed.
        assertTrue(userAgent.getProvidedInterfaces().contains(UserAgentPublisher.class));
        assertTrue(userAgent.getDependencies().contains(Dependency.setOf(LibraryVersion.class)));

        Component<HeartBeatInfo> heartBeat = DefaultHeartBeatInfo.component();
        assertTrue(heartBeat.getProvidedInterfaces().contains(HeartBeatInfo.class));
        // The heart-beat component must declare Context as required, which is why the container
        // below has to answer Context.class.
        assertTrue(heartBeat.getDependencies().contains(Dependency.required(Context.class)));
    }

    @Test
    public void factoriesAndStoredPreferencesBehave() {
        Context context = RuntimeEnvironment.getApplication();
        // A LinkedHashSet keeps insertion order, so fire-a comes before fire-b in the expected
        // user-agent string.
        Set<LibraryVersion> libraries = new LinkedHashSet<>(
                Arrays.asList(LibraryVersion.create("fire-a", "1.0"), LibraryVersion.create("fire-b", "2.0")));
        ComponentContainer container = container(context, libraries);

        // The factory builds the publisher from the given set and the global registrar; anything
        // registered there is appended after the given libraries.
        String userAgent = DefaultUserAgentPublisher.component().getFactory().create(container).getUserAgent();
        // The trailing space also keeps a longer version such as "2.01" from passing. For example
        // "fire-a/1.0 fire-b/2.0" plus " " starts with the expected prefix whether or not global
        // entries follow, and the full user agent is the failure message.
        assertTrue(userAgent, (userAgent + " ").startsWith("fire-a/1.0 fire-b/2.0 "));

        HeartBeatInfo heartBeat = DefaultHeartBeatInfo.component().getFactory().create(container);
        // The nanoTime suffix gives an SDK id that no earlier run has stored, so the first call
        // below sees no previous heart beat.
        String sdkId = "fire-test-" + System.nanoTime();
        assertEquals(HeartBeatInfo.HeartBeat.COMBINED, heartBeat.getHeartBeatCode(sdkId));
        // The first query records the heart beat, so asking again at once for the same id gives
        // NONE.
        assertEquals(HeartBeatInfo.HeartBeat.NONE, heartBeat.getHeartBeatCode(sdkId));

        // The flag is written as false in the device-protected preferences named after the app
        // "test-app", where the storage is expected to read it. commit writes synchronously, so
        // the value is in place before the storage is constructed.
        context.createDeviceProtectedStorageContext()
                .getSharedPreferences("com.google.firebase.common.prefs:test-app", Context.MODE_PRIVATE)
                .edit().putBoolean("firebase_data_collection_default_enabled", false).commit();
        // The publisher lambda ignores every event, so only the stored flag decides isEnabled.
        assertFalse(new DataCollectionConfigStorage(context, "test-app", event -> { }).isEnabled());
    }

    /** A container that answers Context.class and the set of LibraryVersion only. */
    private static ComponentContainer container(Context context, Set<LibraryVersion> libraries) {
        return new ComponentContainer() {
            @Override
            public <T> T get(Class<T> type) {
                // Every type other than Context gives null, so a factory asking for anything else
                // would get null.
                return type == Context.class ? type.cast(context) : null;
            }

            @Override
            public <T> Provider<T> getProvider(Class<T> type) {
                // Providers are never offered; the factories under test must not ask for them.
                return null;
            }

            @SuppressWarnings("unchecked")
            @Override
            public <T> Set<T> setOf(Class<T> type) {
                // The unchecked cast is only taken when the requested type is LibraryVersion, the
                // element type of the given set.
                return type == LibraryVersion.class ? (Set<T>) libraries : Collections.emptySet();
            }

            @Override
            public <T> Provider<Set<T>> setOfProvider(Class<T> type) {
                return null;
            }
        };
    }
}
