/*
 * Read-only accessors shared by the RtpStreamInfo message and its Builder, whose getters forward
 * to the message being built, so either can be read through this type.
 */
package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface RtpStreamInfoOrBuilder extends MessageLiteOrBuilder {
    int getClockrateHz();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    RtpExtensionConfig getExtensions(int index);

    int getExtensionsCount();

    List<RtpExtensionConfig> getExtensionsList();

    String getMime();

    ByteString getMimeBytes();

    int getReceiverReportIntervalMs();

    /**
     * Distinguishes an explicitly set zero from an unset interval, since the getter returns 0 in
     * both cases.
     */
    boolean hasReceiverReportIntervalMs();

    boolean isInitialized();
}
