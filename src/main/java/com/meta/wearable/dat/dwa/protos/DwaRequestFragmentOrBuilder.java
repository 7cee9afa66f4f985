/*
 * Read-only accessors shared by DwaRequestFragment and its Builder, whose getter reads the
 * instance it is currently editing.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DwaRequestFragmentOrBuilder extends MessageLiteOrBuilder {
    ByteString getCapabilityPayloadChunk();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
