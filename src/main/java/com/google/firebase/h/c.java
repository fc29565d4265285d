package com.google.firebase.h;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Iterator;
import java.util.Set;

public class c implements UserAgentPublisher {
    private final String a;
    private final d_2 b_3;

    c(Set<f_2> libraries, d_2 heartBeatInfo){
        // The joined string is built once, so later changes to the set are not reflected.
        this.a = a(libraries);
        this.b_3 = heartBeatInfo;
    }

    static UserAgentPublisher access$400(ComponentContainer container) {
        return new c(container.setOf(f_2.class), d_2.b());
    }

    /**
     * Joins entries as "a()/b()" separated by single spaces, for example "x/1 y/2". An empty set
     * gives "", and set iteration decides the order.
     */
    private static String a(Set<f_2> libraries) {
        StringBuilder userAgent = new StringBuilder();
        Iterator<f_2> it = libraries.iterator();
        while (it.hasNext()){
            f_2 library = it.next();
            userAgent.append(library.a()).append('/').append(library.b());
            if(it.hasNext()) userAgent.append(' ');
        }

        return userAgent.toString();
    }

    public static Component<UserAgentPublisher> b(){
        return Component.builder(UserAgentPublisher.class)
                .add(Dependency.setOf(f_2.class))
                .factory(b.a())
                .build();
    }

    @Override
    public String getUserAgent(){
        Set<f_2> heartBeats = b_3.a();
        // With no entries from b_3.a(), returns the fixed string. Otherwise it appends one space
        // and those entries joined the same way.
        if(heartBeats.isEmpty()){
            return a;
        } else {
            return a + ' ' + a(b_3.a());
        }
    }
}
