/*
 * Read-only view implemented by both StreamErrorEvent and its Builder, narrowing the
 * default-instance accessor to MessageLite.
 */
package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface StreamErrorEventOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
