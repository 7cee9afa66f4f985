/*
 * Lists the supported video codecs, H.264 and H.265, each paired with the MIME type string that
 * getType returns.
 */
package com.meta.wearable.dat.camera.internal.codec.types;

import A4.i7_2;

import M7.a_2;

public enum VideoCodec {
    H264("video/avc"),
    H265("video/hevc");

    private static final a_2 $ENTRIES = i7_2.a(values());

    private final String type;

    VideoCodec(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}
