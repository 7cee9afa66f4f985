package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class CapabilityDeniedInfo extends
    GeneratedMessageLite<CapabilityDeniedInfo, CapabilityDeniedInfo.Builder> implements
    CapabilityDeniedInfoOrBuilder {
  private CapabilityDeniedInfo() {
    reason_ = 0;
  }
  public static final int REASON_FIELD_NUMBER = 1;
  private int reason_;
  @java.lang.Override
  public final int getReasonValue() {
    return reason_;
  }
  /**
   * @return The reason, or {@code UNRECOGNIZED} if the stored number is unknown.
   */
  @java.lang.Override
  public final CapabilityDeniedReason getReason() {
    CapabilityDeniedReason result = CapabilityDeniedReason.forNumber(reason_);
    return result == null ? CapabilityDeniedReason.UNRECOGNIZED : result;
  }
  private void setReasonValue(int value) {
      reason_ = value;
  }
  private void setReason(CapabilityDeniedReason value) {
    reason_ = value.getNumber();

  }
  private void clearReason() {
    reason_ = 0;
  }

  public static CapabilityDeniedInfo parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CapabilityDeniedInfo parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CapabilityDeniedInfo parseFrom(
      byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CapabilityDeniedInfo parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CapabilityDeniedInfo parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CapabilityDeniedInfo parseFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CapabilityDeniedInfo parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CapabilityDeniedInfo parseDelimitedFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CapabilityDeniedInfo parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CapabilityDeniedInfo parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CapabilityDeniedInfo parseFrom(com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CapabilityDeniedInfo parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(CapabilityDeniedInfo prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<CapabilityDeniedInfo, Builder> implements
      CapabilityDeniedInfoOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public final int getReasonValue() {
      return ((CapabilityDeniedInfo) instance).getReasonValue();
    }
    public final Builder setReasonValue(int value) {
      copyOnWrite();
      ((CapabilityDeniedInfo) instance).setReasonValue(value);
      return this;
    }
    @java.lang.Override
    public final CapabilityDeniedReason getReason() {
      return ((CapabilityDeniedInfo) instance).getReason();
    }
    public final Builder setReason(CapabilityDeniedReason value) {
      copyOnWrite();
      ((CapabilityDeniedInfo) instance).setReason(value);
      return this;
    }
    public final Builder clearReason() {
      copyOnWrite();
      ((CapabilityDeniedInfo) instance).clearReason();
      return this;
    }
  }

  // Runtime hooks of the lite message: initialization state, schema, instances and parser.
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CapabilityDeniedInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "reason_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<CapabilityDeniedInfo> parser = PARSER;
        if (parser == null) {
          synchronized (CapabilityDeniedInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static volatile Parser<CapabilityDeniedInfo> PARSER;
  private static final CapabilityDeniedInfo DEFAULT_INSTANCE;
  static {
    CapabilityDeniedInfo defaultInstance = new CapabilityDeniedInfo();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      CapabilityDeniedInfo.class, defaultInstance);
  }

  public static CapabilityDeniedInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<CapabilityDeniedInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

}
