/*
 * Read-only accessors shared by DwaRequestHeader and its Builder, which delegates each getter to
 * its current instance.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DwaRequestHeaderOrBuilder extends MessageLiteOrBuilder {
    /**
     * Stored numbers with no matching constant come back as Capability.UNRECOGNIZED;
     * getCapabilityValue returns the raw number.
     */
    Capability getCapability();

    int getCapabilityValue();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    String getMessageId();

    ByteString getMessageIdBytes();

    int getProtocolVersion();

    long getTimestampMs();

    boolean isInitialized();
}
