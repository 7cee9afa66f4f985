package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class StreamStoppedEvent extends GeneratedMessageLite implements StreamStoppedEventOrBuilder {
  private static final StreamStoppedEvent DEFAULT_INSTANCE;

  static {
    StreamStoppedEvent aStreamStoppedEvent = new StreamStoppedEvent();
    DEFAULT_INSTANCE = aStreamStoppedEvent;
    GeneratedMessageLite.registerDefaultInstance(StreamStoppedEvent.class, aStreamStoppedEvent);
  }

  private StreamStoppedEvent() {}

  public static StreamStoppedEvent defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static StreamStoppedEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(StreamStoppedEvent prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static StreamStoppedEvent parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return (StreamStoppedEvent) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static StreamStoppedEvent parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (StreamStoppedEvent)
        GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static StreamStoppedEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return (StreamStoppedEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static StreamStoppedEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (StreamStoppedEvent)
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static StreamStoppedEvent parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return (StreamStoppedEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static StreamStoppedEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (StreamStoppedEvent)
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static StreamStoppedEvent parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return (StreamStoppedEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static StreamStoppedEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (StreamStoppedEvent)
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static StreamStoppedEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return (StreamStoppedEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static StreamStoppedEvent parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (StreamStoppedEvent)
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static StreamStoppedEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (StreamStoppedEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static StreamStoppedEvent parseFrom(
      byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (StreamStoppedEvent)
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // Cases are the ordinals of the requested method.
    switch (method.ordinal()) {
      case 2:
        return GeneratedMessageLite.newMessageInfo(
            DEFAULT_INSTANCE, "\u0000\u0000", null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (StreamStoppedEvent.class) {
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
        return new StreamStoppedEvent();
      case 4:
        return new Builder(0);
      default:
        throw new UnsupportedOperationException();
    }
  }

  private static volatile Parser PARSER;

  public static final class Builder extends GeneratedMessageLite.Builder implements StreamStoppedEventOrBuilder {
    private Builder() {
      super(StreamStoppedEvent.defaultInstance());
    }

    public Builder(int unused) {
      this();
    }
  }
}
