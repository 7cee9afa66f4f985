package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AddCapabilityResponse extends GeneratedMessageLite implements AddCapabilityResponseOrBuilder {
  public static final int ACTIVE_FIELD_NUMBER = 1;
  private static final AddCapabilityResponse DEFAULT_INSTANCE;
  private boolean active_;

  static {
    AddCapabilityResponse aAddCapabilityResponse = new AddCapabilityResponse();
    DEFAULT_INSTANCE = aAddCapabilityResponse;
    GeneratedMessageLite.registerDefaultInstance(AddCapabilityResponse.class, aAddCapabilityResponse);
  }

  private AddCapabilityResponse() {}

  public static void clearActiveOf(AddCapabilityResponse model) {
    model.clearActive();
  }

  private void clearActive() {
    this.active_ = false;
  }

  public static AddCapabilityResponse defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static AddCapabilityResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(AddCapabilityResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static AddCapabilityResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return (AddCapabilityResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static AddCapabilityResponse parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (AddCapabilityResponse)
        GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static AddCapabilityResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return (AddCapabilityResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static AddCapabilityResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (AddCapabilityResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static AddCapabilityResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return (AddCapabilityResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static AddCapabilityResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (AddCapabilityResponse)
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static AddCapabilityResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return (AddCapabilityResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static AddCapabilityResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (AddCapabilityResponse)
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static AddCapabilityResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return (AddCapabilityResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static AddCapabilityResponse parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (AddCapabilityResponse)
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static AddCapabilityResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (AddCapabilityResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static AddCapabilityResponse parseFrom(
      byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (AddCapabilityResponse)
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static void setActiveOf(AddCapabilityResponse model, boolean value) {
    model.setActive(value);
  }

  private void setActive(boolean value) {
    this.active_ = value;
  }

  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // Cases are the ordinals of the requested method.
    switch (method.ordinal()) {
      case 2:
        return GeneratedMessageLite.newMessageInfo(
            DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", new Object[] {"active_"});
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (AddCapabilityResponse.class) {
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
        return new AddCapabilityResponse();
      case 4:
        return new Builder(0);
      default:
        throw new UnsupportedOperationException();
    }
  }

  @Override
  public final boolean getActive() {
    return this.active_;
  }

  private static volatile Parser PARSER;

  public static final class Builder extends GeneratedMessageLite.Builder implements AddCapabilityResponseOrBuilder {
    private Builder() {
      super(AddCapabilityResponse.defaultInstance());
    }

    public Builder(int unused) {
      this();
    }

    public final Builder clearActive() {
      this.copyOnWrite();
      AddCapabilityResponse.clearActiveOf((AddCapabilityResponse) this.instance);
      return this;
    }

    @Override
    public final boolean getActive() {
      return ((AddCapabilityResponse) this.instance).getActive();
    }

    public final Builder setActive(boolean value) {
      this.copyOnWrite();
      AddCapabilityResponse.setActiveOf((AddCapabilityResponse) this.instance, value);
      return this;
    }
  }
}
