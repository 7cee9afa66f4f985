package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Request message that queries capabilities. It carries no fields.
 */
public final class CapabilityQueryRequest extends GeneratedMessageLite<
    CapabilityQueryRequest, CapabilityQueryRequest.Builder> implements
    CapabilityQueryRequestOrBuilder {
  private CapabilityQueryRequest() {
  }

  public static CapabilityQueryRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(CapabilityQueryRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static CapabilityQueryRequest parseDelimitedFrom(InputStream stream)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
  }

  public static CapabilityQueryRequest parseDelimitedFrom(
      InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
  }

  public static CapabilityQueryRequest parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CapabilityQueryRequest parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CapabilityQueryRequest parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CapabilityQueryRequest parseFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CapabilityQueryRequest parseFrom(InputStream stream)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
  }

  public static CapabilityQueryRequest parseFrom(
      InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
  }

  public static CapabilityQueryRequest parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CapabilityQueryRequest parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CapabilityQueryRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CapabilityQueryRequest parseFrom(
      byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  /**
   * Request message that queries capabilities. It carries no fields.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<CapabilityQueryRequest, Builder> implements
      CapabilityQueryRequestOrBuilder {
    // Construct using com.meta.wearable.dat.dwa.protos.CapabilityQueryRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    // Used by dynamicMethod to create a fresh builder.
    public Builder(int ignored) {
      this();
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Dispatches on the position of the requested operation.
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
          String info =
              "\u0000\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, null);
      }
      case 3:
        return new CapabilityQueryRequest();
      case 4:
        return new Builder(0);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        Parser<CapabilityQueryRequest> parser = PARSER;
        if (parser == null) {
          synchronized (CapabilityQueryRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }


  private static final CapabilityQueryRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CapabilityQueryRequest();
    GeneratedMessageLite.registerDefaultInstance(
      CapabilityQueryRequest.class, DEFAULT_INSTANCE);
  }

  public static CapabilityQueryRequest getDefault() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<CapabilityQueryRequest> PARSER;

  public static Parser<CapabilityQueryRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
