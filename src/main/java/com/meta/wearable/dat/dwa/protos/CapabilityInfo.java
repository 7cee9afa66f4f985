package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class CapabilityInfo extends
    GeneratedMessageLite<CapabilityInfo, CapabilityInfo.Builder> implements
    CapabilityInfoOrBuilder {
  private CapabilityInfo() {
    capability_ = 0;
  }
  public static final int CAPABILITY_FIELD_NUMBER = 1;
  private int capability_;
  @java.lang.Override
  public final int getCapabilityValue() {
    return capability_;
  }
  /**
   * @return The capability, or {@code UNRECOGNIZED} if the stored number is unknown.
   */
  @java.lang.Override
  public final Capability getCapability() {
    Capability result = Capability.forNumber(capability_);
    return result == null ? Capability.UNRECOGNIZED : result;
  }
  private void setCapabilityValue(int value) {
      capability_ = value;
  }
  private void setCapability(Capability value) {
    capability_ = value.getNumber();

  }
  private void clearCapability() {
    capability_ = 0;
  }

  public static final int AVAILABLE_FIELD_NUMBER = 2;
  private boolean available_;
  @java.lang.Override
  public final boolean getAvailable() {
    return available_;
  }
  private void setAvailable(boolean value) {
    available_ = value;
  }
  private void clearAvailable() {

    available_ = false;
  }

  public static final int MIN_VERSION_FIELD_NUMBER = 3;
  private int minVersion_;
  @java.lang.Override
  public final int getMinVersion() {
    return minVersion_;
  }
  private void setMinVersion(int value) {
    minVersion_ = value;
  }
  private void clearMinVersion() {

    minVersion_ = 0;
  }

  public static final int MAX_VERSION_FIELD_NUMBER = 4;
  private int maxVersion_;
  @java.lang.Override
  public final int getMaxVersion() {
    return maxVersion_;
  }
  private void setMaxVersion(int value) {
    maxVersion_ = value;
  }
  private void clearMaxVersion() {

    maxVersion_ = 0;
  }

  public static CapabilityInfo parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CapabilityInfo parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CapabilityInfo parseFrom(
      byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CapabilityInfo parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CapabilityInfo parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CapabilityInfo parseFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CapabilityInfo parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CapabilityInfo parseDelimitedFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CapabilityInfo parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CapabilityInfo parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CapabilityInfo parseFrom(com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CapabilityInfo parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(CapabilityInfo prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<CapabilityInfo, Builder> implements
      CapabilityInfoOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public final int getCapabilityValue() {
      return ((CapabilityInfo) instance).getCapabilityValue();
    }
    public final Builder setCapabilityValue(int value) {
      copyOnWrite();
      ((CapabilityInfo) instance).setCapabilityValue(value);
      return this;
    }
    @java.lang.Override
    public final Capability getCapability() {
      return ((CapabilityInfo) instance).getCapability();
    }
    public final Builder setCapability(Capability value) {
      copyOnWrite();
      ((CapabilityInfo) instance).setCapability(value);
      return this;
    }
    public final Builder clearCapability() {
      copyOnWrite();
      ((CapabilityInfo) instance).clearCapability();
      return this;
    }

    @java.lang.Override
    public final boolean getAvailable() {
      return ((CapabilityInfo) instance).getAvailable();
    }
    public final Builder setAvailable(boolean value) {
      copyOnWrite();
      ((CapabilityInfo) instance).setAvailable(value);
      return this;
    }
    public final Builder clearAvailable() {
      copyOnWrite();
      ((CapabilityInfo) instance).clearAvailable();
      return this;
    }

    @java.lang.Override
    public final int getMinVersion() {
      return ((CapabilityInfo) instance).getMinVersion();
    }
    public final Builder setMinVersion(int value) {
      copyOnWrite();
      ((CapabilityInfo) instance).setMinVersion(value);
      return this;
    }
    public final Builder clearMinVersion() {
      copyOnWrite();
      ((CapabilityInfo) instance).clearMinVersion();
      return this;
    }

    @java.lang.Override
    public final int getMaxVersion() {
      return ((CapabilityInfo) instance).getMaxVersion();
    }
    public final Builder setMaxVersion(int value) {
      copyOnWrite();
      ((CapabilityInfo) instance).setMaxVersion(value);
      return this;
    }
    public final Builder clearMaxVersion() {
      copyOnWrite();
      ((CapabilityInfo) instance).clearMaxVersion();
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
        return new CapabilityInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "capability_",
            "available_",
            "minVersion_",
            "maxVersion_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\f\u0002\u0007" +
              "\u0003\u0004\u0004\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<CapabilityInfo> parser = PARSER;
        if (parser == null) {
          synchronized (CapabilityInfo.class) {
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


  private static volatile Parser<CapabilityInfo> PARSER;
  private static final CapabilityInfo DEFAULT_INSTANCE;
  static {
    CapabilityInfo defaultInstance = new CapabilityInfo();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      CapabilityInfo.class, defaultInstance);
  }

  public static CapabilityInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<CapabilityInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

}
