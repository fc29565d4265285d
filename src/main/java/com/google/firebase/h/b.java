package com.google.firebase.h;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * A single shared factory. Each create call builds a new c from the container.
 */
final class b implements ComponentFactory {
    private static final b a = new b();

    private b() {
    }

    public static ComponentFactory a() {
        return a;
    }

    @Override
    public Object create(ComponentContainer container) {
        return c.access$400(container);
    }
}
