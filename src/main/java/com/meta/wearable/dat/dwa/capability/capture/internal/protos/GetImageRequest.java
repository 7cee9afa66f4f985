package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GetImageRequest extends GeneratedMessageLite implements GetImageRequestOrBuilder {
  private static final GetImageRequest DEFAULT_INSTANCE = new GetImageRequest();
  public static final int PROPERTIES_FIELD_NUMBER = 1;
  private static volatile Parser PARSER;
  private ImageProperties properties_;

  static {
    GeneratedMessageLite.registerDefaultInstance(GetImageRequest.class, DEFAULT_INSTANCE);
  }

  private GetImageRequest() {}

  public static GetImageRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // Same instance as getDefaultInstance(); used by the Builder.
  public static GetImageRequest defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void clearProperties() {
    this.properties_ = null;
  }

  public static void clearPropertiesOf(GetImageRequest request) {
    request.clearProperties();
  }

  public static void mergePropertiesOf(GetImageRequest request, ImageProperties value) {
    request.mergeProperties(value);
  }

  public static void setPropertiesOf(GetImageRequest request, ImageProperties value) {
    request.setProperties(value);
  }

  private void mergeProperties(ImageProperties value) {
    value.getClass();
    ImageProperties imageProperties = this.properties_;
    if (imageProperties != null && imageProperties != ImageProperties.getDefaultInstance()) {
      this.properties_ =
          (ImageProperties) ((ImageProperties.Builder) ImageProperties.newBuilder(this.properties_)
              .mergeFrom(value))
              .buildPartial();
    } else {
      this.properties_ = value;
    }
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(GetImageRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static GetImageRequest parseDelimitedFrom(InputStream input) throws IOException {
    return (GetImageRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static GetImageRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (GetImageRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static GetImageRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return (GetImageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static GetImageRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (GetImageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static GetImageRequest parseFrom(CodedInputStream input) throws IOException {
    return (GetImageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static GetImageRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (GetImageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static GetImageRequest parseFrom(InputStream input) throws IOException {
    return (GetImageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static GetImageRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (GetImageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static GetImageRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return (GetImageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static GetImageRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (GetImageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static GetImageRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (GetImageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static GetImageRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (GetImageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  private void setProperties(ImageProperties value) {
    value.getClass();
    this.properties_ = value;
  }

  @Override // com.google.protobuf.GeneratedMessageLite
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          Object[] objects =
              new Object[] {
                "properties_"
              };
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", objects);
        }
      case 3:
        return new GetImageRequest();
      case 4:
        return new Builder(0);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (GetImageRequest.class) {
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

  public final ImageProperties getProperties() {
    ImageProperties imageProperties = this.properties_;
    return imageProperties == null ? ImageProperties.getDefaultInstance() : imageProperties;
  }

  public final boolean hasProperties() {
    return this.properties_ != null;
  }

  public static final class Builder
      extends GeneratedMessageLite.Builder
      implements GetImageRequestOrBuilder {
    private Builder() {
      super(GetImageRequest.defaultInstance());
    }

    public final Builder setProperties(ImageProperties.Builder builder) {
      copyOnWrite();
      GetImageRequest.setPropertiesOf((GetImageRequest) this.instance, (ImageProperties) builder.build());
      return this;
    }

    // Called from dynamicMethod; the argument is unused.
    public Builder(int unused) {
      this();
    }

    public final Builder setProperties(ImageProperties value) {
      copyOnWrite();
      GetImageRequest.setPropertiesOf((GetImageRequest) this.instance, value);
      return this;
    }

    public final Builder clearProperties() {
      copyOnWrite();
      ((GetImageRequest) this.instance).clearProperties();
      return this;
    }

    public final ImageProperties getProperties() {
      return ((GetImageRequest) this.instance).getProperties();
    }

    public final boolean hasProperties() {
      return ((GetImageRequest) this.instance).hasProperties();
    }

    public final Builder mergeProperties(ImageProperties value) {
      copyOnWrite();
      GetImageRequest.mergePropertiesOf((GetImageRequest) this.instance, value);
      return this;
    }
  }
}
