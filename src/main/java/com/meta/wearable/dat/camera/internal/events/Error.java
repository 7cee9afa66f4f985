/*
 * Describes an error by its category, numeric code and message; the nested enum lists the
 * categories an error can fall into.
 */
package com.meta.wearable.dat.camera.internal.events;

import A4.i7_2;

import M7.a_2;

public interface Error {

    public enum ErrorCategory {
        UNKNOWN,
        CONNECTIVITY_BTC,
        CONNECTIVITY_WIFI,
        STREAM_STOP,
        STREAM_START,
        USER_INPUT,
        DEVICE_SYSTEM,
        SDK_SERVICE,
        AI_ACTIONS,
        MICROPHONE_PERMISSION_DENIED;

        private static final a_2 $ENTRIES = i7_2.a(values());
    }

    ErrorCategory getCategory();

    int getCode();

    String getMsg();
}
