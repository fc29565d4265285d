package com.google.firebase.h;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The process-wide registrar of library versions; safe to use from any thread.
 */
public class d_2 {
    private static final d_2 a = new d_2();

    private final Set<f_2> b = new LinkedHashSet<>();

    private d_2() {
    }

    public static d_2 b() {
        return a;
    }

    /**
     * Registers a library version; registering the same name and version again has no effect.
     */
    public synchronized void a(String name, String version) {
        b.add(f_2.a(name, version));
    }

    /**
     * Returns a snapshot of the registered versions; later registrations do not change it.
     */
    public synchronized Set<f_2> a() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(b));
    }
}
