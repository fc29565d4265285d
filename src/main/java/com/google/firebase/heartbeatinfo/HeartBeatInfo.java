/*
 * Declares the heartbeat lookup for an SDK id and the HeartBeat kinds it returns.
 */
package com.google.firebase.heartbeatinfo;

public interface HeartBeatInfo {

    /**
     * getCode() gives each constant's int code. COMBINED (3) equals SDK (1) plus GLOBAL (2).
     */
    enum HeartBeat {
        NONE(0),
        SDK(1),
        GLOBAL(2),
        COMBINED(3);

        private final int code;

        HeartBeat(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Returns one of the four kinds for the given SDK id.
     */
    HeartBeat getHeartBeatCode(String sdkId);
}
