package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class RemoveCapabilityRequest extends GeneratedMessageLite
    implements
        RemoveCapabilityRequestOrBuilder {
  private RemoveCapabilityRequest() {}

  public static final int CAPABILITY_FIELD_NUMBER = 1;
  private int capability_;

  private void clearCapability() {

    capability_ = 0;
  }

  /**
   * @return The enum numeric value on the wire for capability.
   */
  @Override
  public int getCapabilityValue() {
    return capability_;
  }

  /**
   * @return The capability.
   */
  @Override
  public Capability getCapability() {
    Capability result = Capability.forNumber(capability_);
    return result == null ? Capability.UNRECOGNIZED : result;
  }

  /**
   * @param value The enum numeric value on the wire for capability to set.
   */
  private void setCapabilityValue(int value) {
    capability_ = value;
  }

  /**
   * @param value The capability to set.
   */
  private void setCapability(Capability value) {
    capability_ = value.getNumber();
  }

  public static RemoveCapabilityRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static RemoveCapabilityRequest parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static RemoveCapabilityRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static RemoveCapabilityRequest parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static RemoveCapabilityRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static RemoveCapabilityRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static RemoveCapabilityRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static RemoveCapabilityRequest parseFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static RemoveCapabilityRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static RemoveCapabilityRequest parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static RemoveCapabilityRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static RemoveCapabilityRequest parseFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(RemoveCapabilityRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends GeneratedMessageLite.Builder
      implements
          RemoveCapabilityRequestOrBuilder {
    // Construct using
    // com.meta.wearable.dat.dwa.protos.RemoveCapabilityRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * @return The enum numeric value on the wire for capability.
     */
    @Override
    public int getCapabilityValue() {
      return ((RemoveCapabilityRequest) instance).getCapabilityValue();
    }

    /**
     * @param value The enum numeric value on the wire for capability to set.
     * @return This builder for chaining.
     */
    public Builder setCapabilityValue(int value) {
      copyOnWrite();
      ((RemoveCapabilityRequest) instance).setCapabilityValue(value);
      return this;
    }

    /**
     * @return The capability.
     */
    @Override
    public Capability getCapability() {
      return ((RemoveCapabilityRequest) instance).getCapability();
    }

    /**
     * @param value The capability to set.
     * @return This builder for chaining.
     */
    public Builder setCapability(Capability value) {
      copyOnWrite();
      ((RemoveCapabilityRequest) instance).setCapability(value);
      return this;
    }

    /**
     * @return This builder for chaining.
     */
    public Builder clearCapability() {
      copyOnWrite();
      ((RemoveCapabilityRequest) instance).clearCapability();
      return this;
    }
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // Dispatches on the ordinal of the requested operation.
    switch (method.ordinal()) {
      case 3:
        {
          return new RemoveCapabilityRequest();
        }
      case 4:
        {
          return new Builder();
        }
      case 2:
        {
          Object[] objects = new Object[] {
            "capability_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 5:
        {
          return DEFAULT_INSTANCE;
        }
      case 6:
        {
          Parser<RemoveCapabilityRequest> parser = PARSER;
          if (parser == null) {
            synchronized (RemoveCapabilityRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      case 0:
        {
          return (byte) 1;
        }
      case 1:
        {
          return null;
        }
    }
    throw new UnsupportedOperationException();
  }

  private static final RemoveCapabilityRequest DEFAULT_INSTANCE;

  static {
    RemoveCapabilityRequest defaultInstance = new RemoveCapabilityRequest();
    GeneratedMessageLite.registerDefaultInstance(
        RemoveCapabilityRequest.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  public static RemoveCapabilityRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<RemoveCapabilityRequest> PARSER;

  public static Parser<RemoveCapabilityRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
