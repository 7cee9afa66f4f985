package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AddCapabilityRequest extends GeneratedMessageLite implements AddCapabilityRequestOrBuilder {
  public static final int CAPABILITY_FIELD_NUMBER = 1;
  private static final AddCapabilityRequest DEFAULT_INSTANCE;
  private int capability_;

  static {
    AddCapabilityRequest aAddCapabilityRequest = new AddCapabilityRequest();
    DEFAULT_INSTANCE = aAddCapabilityRequest;
    GeneratedMessageLite.registerDefaultInstance(AddCapabilityRequest.class, aAddCapabilityRequest);
  }

  private AddCapabilityRequest() {}

  public static void clearCapabilityOf(AddCapabilityRequest model) {
    model.clearCapability();
  }

  private void clearCapability() {
    this.capability_ = 0;
  }

  public static AddCapabilityRequest defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static AddCapabilityRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(AddCapabilityRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static AddCapabilityRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return (AddCapabilityRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static AddCapabilityRequest parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (AddCapabilityRequest)
        GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static AddCapabilityRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return (AddCapabilityRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static AddCapabilityRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (AddCapabilityRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static AddCapabilityRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return (AddCapabilityRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static AddCapabilityRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (AddCapabilityRequest)
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static AddCapabilityRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return (AddCapabilityRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static AddCapabilityRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (AddCapabilityRequest)
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static AddCapabilityRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return (AddCapabilityRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static AddCapabilityRequest parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (AddCapabilityRequest)
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static AddCapabilityRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (AddCapabilityRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static AddCapabilityRequest parseFrom(
      byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (AddCapabilityRequest)
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static void setCapabilityOf(AddCapabilityRequest model, Capability value) {
    model.setCapability(value);
  }

  public static void setCapabilityValueOf(AddCapabilityRequest model, int value) {
    model.setCapabilityValue(value);
  }

  private void setCapability(Capability value) {
    this.capability_ = value.getNumber();
  }

  private void setCapabilityValue(int value) {
    this.capability_ = value;
  }

  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // Cases are the ordinals of the requested method.
    switch (method.ordinal()) {
      case 2:
        return GeneratedMessageLite.newMessageInfo(
            DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", new Object[] {"capability_"});
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (AddCapabilityRequest.class) {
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
        return new AddCapabilityRequest();
      case 4:
        return new Builder(0);
      default:
        throw new UnsupportedOperationException();
    }
  }

  @Override
  public final Capability getCapability() {
    Capability result = Capability.forNumber(this.capability_);
    if (result == null) {
      result = Capability.UNRECOGNIZED;
    }
    return result;
  }

  @Override
  public final int getCapabilityValue() {
    return this.capability_;
  }

  private static volatile Parser PARSER;

  public static final class Builder extends GeneratedMessageLite.Builder implements AddCapabilityRequestOrBuilder {
    private Builder() {
      super(AddCapabilityRequest.defaultInstance());
    }

    public Builder(int unused) {
      this();
    }

    public final Builder clearCapability() {
      this.copyOnWrite();
      AddCapabilityRequest.clearCapabilityOf((AddCapabilityRequest) this.instance);
      return this;
    }

    @Override
    public final Capability getCapability() {
      return ((AddCapabilityRequest) this.instance).getCapability();
    }

    @Override
    public final int getCapabilityValue() {
      return ((AddCapabilityRequest) this.instance).getCapabilityValue();
    }

    public final Builder setCapability(Capability value) {
      this.copyOnWrite();
      AddCapabilityRequest.setCapabilityOf((AddCapabilityRequest) this.instance, value);
      return this;
    }

    public final Builder setCapabilityValue(int value) {
      this.copyOnWrite();
      AddCapabilityRequest.setCapabilityValueOf((AddCapabilityRequest) this.instance, value);
      return this;
    }
  }
}
