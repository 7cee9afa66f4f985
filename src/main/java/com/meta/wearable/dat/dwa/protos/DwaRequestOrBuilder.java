/*
 * Read-only accessors for a request made of header, body and fragment submessages.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DwaRequestOrBuilder extends MessageLiteOrBuilder {
    /**
     * Each submessage getter pairs with a has method below that reports whether the field is
     * present.
     */
    DwaRequestBody getBody();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    DwaRequestFragment getFragment();

    DwaRequestHeader getHeader();

    boolean hasBody();

    boolean hasFragment();

    boolean hasHeader();

    boolean isInitialized();
}
