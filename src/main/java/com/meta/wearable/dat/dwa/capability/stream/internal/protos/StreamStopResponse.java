package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class StreamStopResponse extends GeneratedMessageLite implements StreamStopResponseOrBuilder {
  private static final StreamStopResponse DEFAULT_INSTANCE;
  public static final int STOPPED_FIELD_NUMBER = 1;
  private boolean stopped_;

  static {
    StreamStopResponse aStreamStopResponse = new StreamStopResponse();
    DEFAULT_INSTANCE = aStreamStopResponse;
    GeneratedMessageLite.registerDefaultInstance(StreamStopResponse.class, aStreamStopResponse);
  }

  private StreamStopResponse() {}

  public static void clearStoppedOf(StreamStopResponse model) {
    model.clearStopped();
  }

  private void clearStopped() {
    this.stopped_ = false;
  }

  public static StreamStopResponse defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static StreamStopResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(StreamStopResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static StreamStopResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return (StreamStopResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static StreamStopResponse parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (StreamStopResponse)
        GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static StreamStopResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return (StreamStopResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static StreamStopResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (StreamStopResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static StreamStopResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return (StreamStopResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static StreamStopResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (StreamStopResponse)
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static StreamStopResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return (StreamStopResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static StreamStopResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (StreamStopResponse)
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static StreamStopResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return (StreamStopResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static StreamStopResponse parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (StreamStopResponse)
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static StreamStopResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (StreamStopResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static StreamStopResponse parseFrom(
      byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (StreamStopResponse)
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static void setStoppedOf(StreamStopResponse model, boolean value) {
    model.setStopped(value);
  }

  private void setStopped(boolean value) {
    this.stopped_ = value;
  }

  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // Cases are the ordinals of the requested method.
    switch (method.ordinal()) {
      case 2:
        return GeneratedMessageLite.newMessageInfo(
            DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", new Object[] {"stopped_"});
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (StreamStopResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 3:
        return new StreamStopResponse();
      case 4:
        return new Builder(0);
      default:
        throw new UnsupportedOperationException();
    }
  }

  public final boolean getStopped() {
    return this.stopped_;
  }

  private static volatile Parser PARSER;

  public static final class Builder extends GeneratedMessageLite.Builder implements StreamStopResponseOrBuilder {
    private Builder() {
      super(StreamStopResponse.defaultInstance());
    }

    public Builder(int unused) {
      this();
    }

    public final Builder clearStopped() {
      this.copyOnWrite();
      StreamStopResponse.clearStoppedOf((StreamStopResponse) this.instance);
      return this;
    }

    public final boolean getStopped() {
      return ((StreamStopResponse) this.instance).getStopped();
    }

    public final Builder setStopped(boolean value) {
      this.copyOnWrite();
      StreamStopResponse.setStoppedOf((StreamStopResponse) this.instance, value);
      return this;
    }
  }
}
