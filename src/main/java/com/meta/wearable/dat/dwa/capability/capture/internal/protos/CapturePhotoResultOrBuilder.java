/*
 * Shared read interface for CapturePhotoResult and its Builder, restating two methods inherited
 * from MessageLiteOrBuilder.
 */
package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CapturePhotoResultOrBuilder extends MessageLiteOrBuilder {
   @Override
   MessageLite getDefaultInstanceForType();

   boolean isInitialized();
}
