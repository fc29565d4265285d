package com.google.firebase.e;

public interface c {

    /**
     * f() gives each constant's int code. COMBINED (3) equals SDK (1) plus GLOBAL (2).
     */
    enum a {
        NONE(0),
        SDK(1),
        GLOBAL(2),
        COMBINED(3);

        private final int f;

        a(int val) {
            this.f = val;
        }

        public int f() {
            return f;
        }
    }

    a a(String sdkId);
}
