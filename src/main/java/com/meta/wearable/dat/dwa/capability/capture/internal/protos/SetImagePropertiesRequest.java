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

public final class SetImagePropertiesRequest extends GeneratedMessageLite
    implements SetImagePropertiesRequestOrBuilder {
  public static final int PROPERTIES_FIELD_NUMBER = 1;
  private ImageProperties properties_;

  private SetImagePropertiesRequest() {}

  public final boolean hasProperties() {
    return properties_ != null;
  }

  public final ImageProperties getProperties() {
    return properties_ == null ? ImageProperties.getDefaultInstance() : properties_;
  }

  private void setProperties(ImageProperties value) {
    value.getClass();
    properties_ = value;
  }

  private void mergeProperties(ImageProperties value) {
    value.getClass();
    if (properties_ != null && properties_ != ImageProperties.getDefaultInstance()) {
      properties_ = (ImageProperties) ((ImageProperties.Builder) ImageProperties.newBuilder(properties_)
          .mergeFrom(value)).buildPartial();
    } else {
      properties_ = value;
    }
  }

  private void clearProperties() {
    properties_ = null;
  }

  public static SetImagePropertiesRequest parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SetImagePropertiesRequest parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SetImagePropertiesRequest parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SetImagePropertiesRequest parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SetImagePropertiesRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SetImagePropertiesRequest parseFrom(
      byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SetImagePropertiesRequest parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static SetImagePropertiesRequest parseFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SetImagePropertiesRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static SetImagePropertiesRequest parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SetImagePropertiesRequest parseFrom(CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static SetImagePropertiesRequest parseFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(SetImagePropertiesRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Builder for {@link SetImagePropertiesRequest}.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder
      implements
      SetImagePropertiesRequestOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public final boolean hasProperties() {
      return ((SetImagePropertiesRequest) instance).hasProperties();
    }

    public final ImageProperties getProperties() {
      return ((SetImagePropertiesRequest) instance).getProperties();
    }

    public final Builder setProperties(ImageProperties value) {
      copyOnWrite();
      ((SetImagePropertiesRequest) instance).setProperties(value);
      return this;
    }

    public final Builder setProperties(
        ImageProperties.Builder builderForValue) {
      copyOnWrite();
      ((SetImagePropertiesRequest) instance).setProperties((ImageProperties) builderForValue.build());
      return this;
    }

    public final Builder mergeProperties(ImageProperties value) {
      copyOnWrite();
      ((SetImagePropertiesRequest) instance).mergeProperties(value);
      return this;
    }

    public final Builder clearProperties() {
      copyOnWrite();
      ((SetImagePropertiesRequest) instance).clearProperties();
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Dispatch on the ordinal of the requested method.
    switch (method.ordinal()) {
      case 3: {
        return new SetImagePropertiesRequest();
      }
      case 4: {
        return new Builder();
      }
      case 2: {
          Object[] objects = new Object[] {
            "properties_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser<SetImagePropertiesRequest> parser = PARSER;
        if (parser == null) {
          synchronized (SetImagePropertiesRequest.class) {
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
    case 0: {
      return (byte) 1;
    }
    case 1: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final SetImagePropertiesRequest DEFAULT_INSTANCE;
  static {
    SetImagePropertiesRequest defaultInstance = new SetImagePropertiesRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(SetImagePropertiesRequest.class, defaultInstance);
  }

  public static SetImagePropertiesRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<SetImagePropertiesRequest> PARSER;

  public static Parser<SetImagePropertiesRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
