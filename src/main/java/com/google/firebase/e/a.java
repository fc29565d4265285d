package com.google.firebase.e;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * A single shared factory. Each create call builds a new b from the container.
 */
final class a implements ComponentFactory {
    private static final a a = new a();

    private a() {
    }

    public static ComponentFactory a() {
        return a;
    }

    @Override
    public Object create(ComponentContainer container) {
        return b.access$400(container);
    }
}
