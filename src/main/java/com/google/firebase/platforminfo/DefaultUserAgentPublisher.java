/*
 * Builds a user-agent string from library name and version pairs. The libraries the component
 * container supplies are joined once, at construction. Each getUserAgent call then asks the
 * registrar for its current versions and appends them, so libraries registered later still appear.
 */
package com.google.firebase.platforminfo;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class DefaultUserAgentPublisher implements UserAgentPublisher {
    private final String javaSdkVersionUserAgent;
    /**
     * Queried on every getUserAgent call, so its contents may differ between calls.
     */
    private final GlobalLibraryVersionRegistrar registrar;

    DefaultUserAgentPublisher(Set<LibraryVersion> libraries, GlobalLibraryVersionRegistrar registrar){
        // The joined string is built once, so later changes to the set are not reflected.
        this.javaSdkVersionUserAgent = toUserAgent(libraries);
        this.registrar = registrar;
    }

    static UserAgentPublisher create(ComponentContainer container) {
        // The container supplies every registered LibraryVersion as a set; the registrar is the
        // one GlobalLibraryVersionRegistrar.getInstance returns.
        return new DefaultUserAgentPublisher(container.setOf(LibraryVersion.class), GlobalLibraryVersionRegistrar.getInstance());
    }

    /**
     * Joins entries as "name/version" separated by single spaces, for example "x/1 y/2". An empty set
     * gives "", and set iteration decides the order.
     */
    private static String toUserAgent(Set<LibraryVersion> libraries) {
        StringBuilder userAgent = new StringBuilder();
        Iterator<LibraryVersion> it = libraries.iterator();
        while (it.hasNext()){
            LibraryVersion library = it.next();
            userAgent.append(library.getLibraryName()).append('/').append(library.getVersion());
            if(it.hasNext()) userAgent.append(' ');
        }

        return userAgent.toString();
    }

    public static Component<UserAgentPublisher> component(){
        // Dependency.setOf makes the container collect all LibraryVersion components for create.
        return Component.builder(UserAgentPublisher.class)
                .add(Dependency.setOf(LibraryVersion.class))
                .factory(DefaultUserAgentPublisherFactory.getInstance())
                .build();
    }

    @Override
    public String getUserAgent(){
        Set<LibraryVersion> registeredVersions = registrar.getRegisteredVersions();
        // With no registered versions, returns the fixed string. Otherwise it appends one space
        // and those entries joined the same way.
        if(registeredVersions.isEmpty()){
            return javaSdkVersionUserAgent;
        } else {
            // For example, a fixed part "a/1" and registered {b/2, c/3} give "a/1 b/2 c/3", with
            // the registered entries in their set's order.
            return javaSdkVersionUserAgent + ' ' + toUserAgent(registrar.getRegisteredVersions());
        }
    }
}
