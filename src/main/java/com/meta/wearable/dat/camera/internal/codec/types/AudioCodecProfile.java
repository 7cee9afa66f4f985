/*
 * Enumerates the two AAC profiles: low complexity and high efficiency.
 */
package com.meta.wearable.dat.camera.internal.codec.types;

import A4.i7_2;

import M7.a_2;

public enum AudioCodecProfile {
    AAC_LC,
    AAC_HE;

    private static final a_2 $ENTRIES = i7_2.a(values());
}
