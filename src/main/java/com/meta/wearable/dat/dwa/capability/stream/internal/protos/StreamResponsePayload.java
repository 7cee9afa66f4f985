package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/*
 * Stream response message holding either a start or a stop response.
 */
public final class StreamResponsePayload extends GeneratedMessageLite
    implements StreamResponsePayloadOrBuilder {
  private StreamResponsePayload() {}

  public enum ResponseTypeCase {
    STREAM_START(1),
    STREAM_STOP(2),
    RESPONSETYPE_NOT_SET(0);
    private final int value;

    private ResponseTypeCase(int value) {
      this.value = value;
    }

    public static ResponseTypeCase forNumber(int value) {
      switch (value) {
        case 1:
          return STREAM_START;
        case 2:
          return STREAM_STOP;
        case 0:
          return RESPONSETYPE_NOT_SET;
        default:
          return null;
      }
    }
  };

  private int responseTypeCase_ = 0;
  private Object responseType_;

  public ResponseTypeCase getResponseTypeCase() {
    return ResponseTypeCase.forNumber(responseTypeCase_);
  }

  private void clearResponseType() {
    responseTypeCase_ = 0;
    responseType_ = null;
  }

  public static final int STREAM_START_FIELD_NUMBER = 1;

  public boolean hasStreamStart() {
    return responseTypeCase_ == 1;
  }

  public StreamStartResponse getStreamStart() {
    if (responseTypeCase_ == 1) {
      return (StreamStartResponse) responseType_;
    }
    return StreamStartResponse.getDefaultInstance();
  }

  private void setStreamStart(StreamStartResponse value) {
    value.getClass();
    responseType_ = value;
    responseTypeCase_ = 1;
  }

  private void mergeStreamStart(StreamStartResponse value) {
    value.getClass();
    if (responseTypeCase_ == 1
        && responseType_ != StreamStartResponse.getDefaultInstance()) {
      responseType_ = ((StreamStartResponse.Builder) StreamStartResponse.newBuilder(
          (StreamStartResponse) responseType_).mergeFrom(value)).buildPartial();
    } else {
      responseType_ = value;
    }
    responseTypeCase_ = 1;
  }

  private void clearStreamStart() {
    if (responseTypeCase_ == 1) {
      responseTypeCase_ = 0;
      responseType_ = null;
    }
  }

  public static final int STREAM_STOP_FIELD_NUMBER = 2;

  public boolean hasStreamStop() {
    return responseTypeCase_ == 2;
  }

  public StreamStopResponse getStreamStop() {
    if (responseTypeCase_ == 2) {
      return (StreamStopResponse) responseType_;
    }
    return StreamStopResponse.getDefaultInstance();
  }

  private void setStreamStop(StreamStopResponse value) {
    value.getClass();
    responseType_ = value;
    responseTypeCase_ = 2;
  }

  private void mergeStreamStop(StreamStopResponse value) {
    value.getClass();
    if (responseTypeCase_ == 2
        && responseType_ != StreamStopResponse.getDefaultInstance()) {
      responseType_ = ((StreamStopResponse.Builder) StreamStopResponse.newBuilder(
          (StreamStopResponse) responseType_).mergeFrom(value)).buildPartial();
    } else {
      responseType_ = value;
    }
    responseTypeCase_ = 2;
  }

  private void clearStreamStop() {
    if (responseTypeCase_ == 2) {
      responseTypeCase_ = 0;
      responseType_ = null;
    }
  }

  public static StreamResponsePayload parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static StreamResponsePayload parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static StreamResponsePayload parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static StreamResponsePayload parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static StreamResponsePayload parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static StreamResponsePayload parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static StreamResponsePayload parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static StreamResponsePayload parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static StreamResponsePayload parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static StreamResponsePayload parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static StreamResponsePayload parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static StreamResponsePayload parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(StreamResponsePayload prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder implements
      StreamResponsePayloadOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public ResponseTypeCase getResponseTypeCase() {
      return ((StreamResponsePayload) instance).getResponseTypeCase();
    }

    public Builder clearResponseType() {
      copyOnWrite();
      ((StreamResponsePayload) instance).clearResponseType();
      return this;
    }


    public boolean hasStreamStart() {
      return ((StreamResponsePayload) instance).hasStreamStart();
    }

    public StreamStartResponse getStreamStart() {
      return ((StreamResponsePayload) instance).getStreamStart();
    }

    public Builder setStreamStart(StreamStartResponse value) {
      copyOnWrite();
      ((StreamResponsePayload) instance).setStreamStart(value);
      return this;
      }

    public Builder setStreamStart(
        StreamStartResponse.Builder builderForValue) {
      copyOnWrite();
      ((StreamResponsePayload) instance).setStreamStart((StreamStartResponse) builderForValue.build());
      return this;
    }

    public Builder mergeStreamStart(StreamStartResponse value) {
      copyOnWrite();
      ((StreamResponsePayload) instance).mergeStreamStart(value);
      return this;
    }

    public Builder clearStreamStart() {
      copyOnWrite();
      ((StreamResponsePayload) instance).clearStreamStart();
      return this;
    }

    public boolean hasStreamStop() {
      return ((StreamResponsePayload) instance).hasStreamStop();
    }

    public StreamStopResponse getStreamStop() {
      return ((StreamResponsePayload) instance).getStreamStop();
    }

    public Builder setStreamStop(StreamStopResponse value) {
      copyOnWrite();
      ((StreamResponsePayload) instance).setStreamStop(value);
      return this;
      }

    public Builder setStreamStop(
        StreamStopResponse.Builder builderForValue) {
      copyOnWrite();
      ((StreamResponsePayload) instance).setStreamStop((StreamStopResponse) builderForValue.build());
      return this;
    }

    public Builder mergeStreamStop(StreamStopResponse value) {
      copyOnWrite();
      ((StreamResponsePayload) instance).mergeStreamStop(value);
      return this;
    }

    public Builder clearStreamStop() {
      copyOnWrite();
      ((StreamResponsePayload) instance).clearStreamStop();
      return this;
    }
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // Dispatch on the ordinal of the requested operation.
    switch (method.ordinal()) {
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
        Object[] objects = new Object[] {
          "responseType_",
          "responseTypeCase_",
          StreamStartResponse.class,
          StreamStopResponse.class,
        };
        String info =
            "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new StreamResponsePayload();
      }
      case 4: {
        return new Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser<StreamResponsePayload> parser = PARSER;
        if (parser == null) {
          synchronized (StreamResponsePayload.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final StreamResponsePayload DEFAULT_INSTANCE;
  static {
    StreamResponsePayload defaultInstance = new StreamResponsePayload();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      StreamResponsePayload.class, defaultInstance);
  }

  public static StreamResponsePayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<StreamResponsePayload> PARSER;

  public static Parser<StreamResponsePayload> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
