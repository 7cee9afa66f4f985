/*
 * Enumerates photo request kinds: adding a capability, removing a capability, or fetching an
 * image.
 */
package com.meta.wearable.dat.camera.photo.internal;

import A4.i7_2;

import M7.a_2;

public enum RequestType {
    ADD_CAPABILITY,
    REMOVE_CAPABILITY,
    GET_IMAGE;

    private static final a_2 $ENTRIES = i7_2.a(values());
}
