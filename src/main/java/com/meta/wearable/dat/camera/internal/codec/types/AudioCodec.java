/*
 * Lists the supported audio codecs, each paired with the MIME type string that identifies it; here
 * only AAC.
 */
package com.meta.wearable.dat.camera.internal.codec.types;

import A4.i7_2;

import M7.a_2;

public enum AudioCodec {
    AAC("audio/mp4a-latm");

    private static final a_2 $ENTRIES = i7_2.a(values());

    private final String type;

    AudioCodec(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}
