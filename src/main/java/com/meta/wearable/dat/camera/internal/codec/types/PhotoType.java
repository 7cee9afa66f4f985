/*
 * Enumerates the two photo output formats: a HEIC image or a bitmap.
 */
package com.meta.wearable.dat.camera.internal.codec.types;

import A4.i7_2;

import M7.a_2;

public enum PhotoType {
    HEIC,
    BITMAP;

    private static final a_2 $ENTRIES = i7_2.a(values());
}
