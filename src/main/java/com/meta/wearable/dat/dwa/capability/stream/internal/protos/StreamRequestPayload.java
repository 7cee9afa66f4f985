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
 * Stream request message holding either a start or a stop request.
 */
public final class StreamRequestPayload extends GeneratedMessageLite
    implements StreamRequestPayloadOrBuilder {
  private StreamRequestPayload() {}

  public enum RequestTypeCase {
    STREAM_START(1),
    STREAM_STOP(2),
    REQUESTTYPE_NOT_SET(0);
    private final int value;

    private RequestTypeCase(int value) {
      this.value = value;
    }

    public static RequestTypeCase forNumber(int value) {
      switch (value) {
        case 1:
          return STREAM_START;
        case 2:
          return STREAM_STOP;
        case 0:
          return REQUESTTYPE_NOT_SET;
        default:
          return null;
      }
    }
  };

  private int requestTypeCase_ = 0;
  private Object requestType_;

  public RequestTypeCase getRequestTypeCase() {
    return RequestTypeCase.forNumber(requestTypeCase_);
  }

  private void clearRequestType() {
    requestTypeCase_ = 0;
    requestType_ = null;
  }

  public static final int STREAM_START_FIELD_NUMBER = 1;

  public boolean hasStreamStart() {
    return requestTypeCase_ == 1;
  }

  public StreamStartRequest getStreamStart() {
    if (requestTypeCase_ == 1) {
      return (StreamStartRequest) requestType_;
    }
    return StreamStartRequest.getDefaultInstance();
  }

  private void setStreamStart(StreamStartRequest value) {
    value.getClass();
    requestType_ = value;
    requestTypeCase_ = 1;
  }

  private void mergeStreamStart(StreamStartRequest value) {
    value.getClass();
    if (requestTypeCase_ == 1
        && requestType_ != StreamStartRequest.getDefaultInstance()) {
      requestType_ = ((StreamStartRequest.Builder) StreamStartRequest.newBuilder(
          (StreamStartRequest) requestType_).mergeFrom(value)).buildPartial();
    } else {
      requestType_ = value;
    }
    requestTypeCase_ = 1;
  }

  private void clearStreamStart() {
    if (requestTypeCase_ == 1) {
      requestTypeCase_ = 0;
      requestType_ = null;
    }
  }

  public static final int STREAM_STOP_FIELD_NUMBER = 2;

  public boolean hasStreamStop() {
    return requestTypeCase_ == 2;
  }

  public StreamStopRequest getStreamStop() {
    if (requestTypeCase_ == 2) {
      return (StreamStopRequest) requestType_;
    }
    return StreamStopRequest.getDefaultInstance();
  }

  private void setStreamStop(StreamStopRequest value) {
    value.getClass();
    requestType_ = value;
    requestTypeCase_ = 2;
  }

  private void mergeStreamStop(StreamStopRequest value) {
    value.getClass();
    if (requestTypeCase_ == 2
        && requestType_ != StreamStopRequest.getDefaultInstance()) {
      requestType_ = ((StreamStopRequest.Builder) StreamStopRequest.newBuilder(
          (StreamStopRequest) requestType_).mergeFrom(value)).buildPartial();
    } else {
      requestType_ = value;
    }
    requestTypeCase_ = 2;
  }

  private void clearStreamStop() {
    if (requestTypeCase_ == 2) {
      requestTypeCase_ = 0;
      requestType_ = null;
    }
  }

  public static StreamRequestPayload parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static StreamRequestPayload parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static StreamRequestPayload parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static StreamRequestPayload parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static StreamRequestPayload parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static StreamRequestPayload parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static StreamRequestPayload parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static StreamRequestPayload parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static StreamRequestPayload parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static StreamRequestPayload parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static StreamRequestPayload parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static StreamRequestPayload parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(StreamRequestPayload prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder implements
      StreamRequestPayloadOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public RequestTypeCase getRequestTypeCase() {
      return ((StreamRequestPayload) instance).getRequestTypeCase();
    }

    public Builder clearRequestType() {
      copyOnWrite();
      ((StreamRequestPayload) instance).clearRequestType();
      return this;
    }


    public boolean hasStreamStart() {
      return ((StreamRequestPayload) instance).hasStreamStart();
    }

    public StreamStartRequest getStreamStart() {
      return ((StreamRequestPayload) instance).getStreamStart();
    }

    public Builder setStreamStart(StreamStartRequest value) {
      copyOnWrite();
      ((StreamRequestPayload) instance).setStreamStart(value);
      return this;
      }

    public Builder setStreamStart(
        StreamStartRequest.Builder builderForValue) {
      copyOnWrite();
      ((StreamRequestPayload) instance).setStreamStart((StreamStartRequest) builderForValue.build());
      return this;
    }

    public Builder mergeStreamStart(StreamStartRequest value) {
      copyOnWrite();
      ((StreamRequestPayload) instance).mergeStreamStart(value);
      return this;
    }

    public Builder clearStreamStart() {
      copyOnWrite();
      ((StreamRequestPayload) instance).clearStreamStart();
      return this;
    }

    public boolean hasStreamStop() {
      return ((StreamRequestPayload) instance).hasStreamStop();
    }

    public StreamStopRequest getStreamStop() {
      return ((StreamRequestPayload) instance).getStreamStop();
    }

    public Builder setStreamStop(StreamStopRequest value) {
      copyOnWrite();
      ((StreamRequestPayload) instance).setStreamStop(value);
      return this;
      }

    public Builder setStreamStop(
        StreamStopRequest.Builder builderForValue) {
      copyOnWrite();
      ((StreamRequestPayload) instance).setStreamStop((StreamStopRequest) builderForValue.build());
      return this;
    }

    public Builder mergeStreamStop(StreamStopRequest value) {
      copyOnWrite();
      ((StreamRequestPayload) instance).mergeStreamStop(value);
      return this;
    }

    public Builder clearStreamStop() {
      copyOnWrite();
      ((StreamRequestPayload) instance).clearStreamStop();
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
          "requestType_",
          "requestTypeCase_",
          StreamStartRequest.class,
          StreamStopRequest.class,
        };
        String info =
            "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new StreamRequestPayload();
      }
      case 4: {
        return new Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser<StreamRequestPayload> parser = PARSER;
        if (parser == null) {
          synchronized (StreamRequestPayload.class) {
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


  private static final StreamRequestPayload DEFAULT_INSTANCE;
  static {
    StreamRequestPayload defaultInstance = new StreamRequestPayload();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      StreamRequestPayload.class, defaultInstance);
  }

  public static StreamRequestPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<StreamRequestPayload> PARSER;

  public static Parser<StreamRequestPayload> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
