/*
 * Lets component registration reuse one factory; for each new instance, create hands the container
 * to DefaultHeartBeatInfo.create.
 */
package com.google.firebase.heartbeatinfo;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * A single shared factory. Each create call builds a new DefaultHeartBeatInfo from the container.
 */
final class DefaultHeartBeatInfoFactory implements ComponentFactory {
    private static final DefaultHeartBeatInfoFactory INSTANCE = new DefaultHeartBeatInfoFactory();

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private DefaultHeartBeatInfoFactory() {
    }

    /**
     * Returns the same INSTANCE on every call.
     */
    public static ComponentFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object create(ComponentContainer container) {
        return DefaultHeartBeatInfo.create(container);
    }
}
