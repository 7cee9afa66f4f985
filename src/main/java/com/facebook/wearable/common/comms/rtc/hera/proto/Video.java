/*
 * Empty holder class: registering extensions does nothing, and it cannot be instantiated.
 */
package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.ExtensionRegistryLite;

public final class Video {
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    private Video() {
    }
}
