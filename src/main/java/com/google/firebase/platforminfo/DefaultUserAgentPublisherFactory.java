/*
 * Lets component registration reuse one factory; for each new publisher, create hands the
 * container to DefaultUserAgentPublisher.create.
 */
package com.google.firebase.platforminfo;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * A single shared factory. Each create call builds a new DefaultUserAgentPublisher from the container.
 */
final class DefaultUserAgentPublisherFactory implements ComponentFactory {
    private static final DefaultUserAgentPublisherFactory INSTANCE = new DefaultUserAgentPublisherFactory();

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private DefaultUserAgentPublisherFactory() {
    }

    public static ComponentFactory getInstance() {
        // Returns the same INSTANCE on every call.
        return INSTANCE;
    }

    @Override
    public Object create(ComponentContainer container) {
        return DefaultUserAgentPublisher.create(container);
    }
}
