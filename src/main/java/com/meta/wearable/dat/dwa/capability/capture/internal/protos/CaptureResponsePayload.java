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

public final class CaptureResponsePayload extends GeneratedMessageLite implements CaptureResponsePayloadOrBuilder {
  public static final int CAPTURE_PHOTO_FIELD_NUMBER = 1;
  public static final int GET_IMAGE_FIELD_NUMBER = 2;
  private static final CaptureResponsePayload DEFAULT_INSTANCE = new CaptureResponsePayload();
  private static volatile Parser PARSER;
  public static final int SET_IMAGE_PROPERTIES_FIELD_NUMBER = 3;
  private Object responseType_;
  private int responseTypeCase_ = 0;

  static {
    GeneratedMessageLite.registerDefaultInstance(CaptureResponsePayload.class, DEFAULT_INSTANCE);
  }

  private CaptureResponsePayload() {}

  public static CaptureResponsePayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // Same instance as getDefaultInstance(); used by the Builder.
  public static CaptureResponsePayload defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void clearCapturePhoto() {
    if (this.responseTypeCase_ == 1) {
      this.responseTypeCase_ = 0;
      this.responseType_ = null;
    }
  }

  private void clearGetImage() {
    if (this.responseTypeCase_ == 2) {
      this.responseTypeCase_ = 0;
      this.responseType_ = null;
    }
  }

  private void clearResponseType() {
    this.responseTypeCase_ = 0;
    this.responseType_ = null;
  }

  private void clearSetImageProperties() {
    if (this.responseTypeCase_ == 3) {
      this.responseTypeCase_ = 0;
      this.responseType_ = null;
    }
  }

  public static void clearCapturePhotoOf(CaptureResponsePayload payload) {
    payload.clearCapturePhoto();
  }

  public static void clearGetImageOf(CaptureResponsePayload payload) {
    payload.clearGetImage();
  }

  public static void clearResponseTypeOf(CaptureResponsePayload payload) {
    payload.clearResponseType();
  }

  public static void clearSetImagePropertiesOf(CaptureResponsePayload payload) {
    payload.clearSetImageProperties();
  }

  public static void mergeCapturePhotoOf(CaptureResponsePayload payload, CapturePhotoResponse value) {
    payload.mergeCapturePhoto(value);
  }

  public static void mergeGetImageOf(CaptureResponsePayload payload, GetImageResponse value) {
    payload.mergeGetImage(value);
  }

  public static void mergeSetImagePropertiesOf(CaptureResponsePayload payload, SetImagePropertiesResponse value) {
    payload.mergeSetImageProperties(value);
  }

  public static void setCapturePhotoOf(CaptureResponsePayload payload, CapturePhotoResponse value) {
    payload.setCapturePhoto(value);
  }

  public static void setGetImageOf(CaptureResponsePayload payload, GetImageResponse value) {
    payload.setGetImage(value);
  }

  public static void setSetImagePropertiesOf(CaptureResponsePayload payload, SetImagePropertiesResponse value) {
    payload.setSetImageProperties(value);
  }

  private void mergeCapturePhoto(CapturePhotoResponse value) {
    value.getClass();
    if (this.responseTypeCase_ == 1
        && this.responseType_ != CapturePhotoResponse.getDefaultInstance()) {
      this.responseType_ =
          ((CapturePhotoResponse.Builder) CapturePhotoResponse.newBuilder(
                  (CapturePhotoResponse) this.responseType_)
              .mergeFrom(value))
              .buildPartial();
    } else {
      this.responseType_ = value;
    }
    this.responseTypeCase_ = 1;
  }

  private void mergeGetImage(GetImageResponse value) {
    value.getClass();
    if (this.responseTypeCase_ == 2
        && this.responseType_ != GetImageResponse.getDefaultInstance()) {
      this.responseType_ =
          ((GetImageResponse.Builder) GetImageResponse.newBuilder(
                  (GetImageResponse) this.responseType_)
              .mergeFrom(value))
              .buildPartial();
    } else {
      this.responseType_ = value;
    }
    this.responseTypeCase_ = 2;
  }

  private void mergeSetImageProperties(SetImagePropertiesResponse value) {
    value.getClass();
    if (this.responseTypeCase_ == 3
        && this.responseType_ != SetImagePropertiesResponse.getDefaultInstance()) {
      this.responseType_ =
          ((SetImagePropertiesResponse.Builder) SetImagePropertiesResponse.newBuilder(
                  (SetImagePropertiesResponse) this.responseType_)
              .mergeFrom(value))
              .buildPartial();
    } else {
      this.responseType_ = value;
    }
    this.responseTypeCase_ = 3;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(CaptureResponsePayload prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static CaptureResponsePayload parseDelimitedFrom(InputStream input) throws IOException {
    return (CaptureResponsePayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static CaptureResponsePayload parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (CaptureResponsePayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CaptureResponsePayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return (CaptureResponsePayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CaptureResponsePayload parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (CaptureResponsePayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CaptureResponsePayload parseFrom(CodedInputStream input) throws IOException {
    return (CaptureResponsePayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CaptureResponsePayload parseFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (CaptureResponsePayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CaptureResponsePayload parseFrom(InputStream input) throws IOException {
    return (CaptureResponsePayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CaptureResponsePayload parseFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (CaptureResponsePayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CaptureResponsePayload parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return (CaptureResponsePayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CaptureResponsePayload parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (CaptureResponsePayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CaptureResponsePayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (CaptureResponsePayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CaptureResponsePayload parseFrom(
      byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (CaptureResponsePayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  private void setCapturePhoto(CapturePhotoResponse value) {
    value.getClass();
    this.responseType_ = value;
    this.responseTypeCase_ = 1;
  }

  private void setGetImage(GetImageResponse value) {
    value.getClass();
    this.responseType_ = value;
    this.responseTypeCase_ = 2;
  }

  private void setSetImageProperties(SetImagePropertiesResponse value) {
    value.getClass();
    this.responseType_ = value;
    this.responseTypeCase_ = 3;
  }

  @Override // com.google.protobuf.GeneratedMessageLite
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte)1;
      case 1:
        return null;
      case 2:
        {
          Object[] objects =
              new Object[] {
                "responseType_", "responseTypeCase_", CapturePhotoResponse.class, GetImageResponse.class, SetImagePropertiesResponse.class
              };
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000", objects);
        }
      case 3:
        return new CaptureResponsePayload();
      case 4:
        return new Builder(0);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (CaptureResponsePayload.class) {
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

  public final CapturePhotoResponse getCapturePhoto() {
    if (this.responseTypeCase_ == 1) {
      return (CapturePhotoResponse) this.responseType_;
    }
    return CapturePhotoResponse.getDefaultInstance();
  }

  public final GetImageResponse getGetImage() {
    if (this.responseTypeCase_ == 2) {
      return (GetImageResponse) this.responseType_;
    }
    return GetImageResponse.getDefaultInstance();
  }

  public final ResponseTypeCase getResponseTypeCase() {
    return ResponseTypeCase.forNumber(this.responseTypeCase_);
  }

  public final SetImagePropertiesResponse getSetImageProperties() {
    if (this.responseTypeCase_ == 3) {
      return (SetImagePropertiesResponse) this.responseType_;
    }
    return SetImagePropertiesResponse.getDefaultInstance();
  }

  public final boolean hasCapturePhoto() {
    return this.responseTypeCase_ == 1;
  }

  public final boolean hasGetImage() {
    return this.responseTypeCase_ == 2;
  }

  public final boolean hasSetImageProperties() {
    return this.responseTypeCase_ == 3;
  }

  public enum ResponseTypeCase {
    CAPTURE_PHOTO(1),
    GET_IMAGE(2),
    SET_IMAGE_PROPERTIES(3),
    RESPONSETYPE_NOT_SET(0);

    private final int value;

    private ResponseTypeCase(int value) {
      this.value = value;
    }

    public static ResponseTypeCase forNumber(int value) {
      return switch (value) {
          case 0 -> RESPONSETYPE_NOT_SET;
          case 1 -> CAPTURE_PHOTO;
          case 2 -> GET_IMAGE;
          case 3 -> SET_IMAGE_PROPERTIES;
          default -> null;
      };
    }
  }

  public static final class Builder
      extends GeneratedMessageLite.Builder
      implements CaptureResponsePayloadOrBuilder {
    private Builder() {
      super(CaptureResponsePayload.defaultInstance());
    }

    // Called from dynamicMethod; the argument is unused.
    public Builder(int unused) {
      this();
    }

    public final Builder setCapturePhoto(CapturePhotoResponse.Builder builder) {
      copyOnWrite();
      CaptureResponsePayload.setCapturePhotoOf((CaptureResponsePayload) this.instance, (CapturePhotoResponse) builder.build());
      return this;
    }

    public final Builder setGetImage(GetImageResponse.Builder builder) {
      copyOnWrite();
      CaptureResponsePayload.setGetImageOf((CaptureResponsePayload) this.instance, (GetImageResponse) builder.build());
      return this;
    }

    public final Builder setSetImageProperties(SetImagePropertiesResponse.Builder builder) {
      copyOnWrite();
      CaptureResponsePayload.setSetImagePropertiesOf((CaptureResponsePayload) this.instance, (SetImagePropertiesResponse) builder.build());
      return this;
    }

    public final Builder setCapturePhoto(CapturePhotoResponse value) {
      copyOnWrite();
      CaptureResponsePayload.setCapturePhotoOf((CaptureResponsePayload) this.instance, value);
      return this;
    }

    public final Builder setGetImage(GetImageResponse value) {
      copyOnWrite();
      CaptureResponsePayload.setGetImageOf((CaptureResponsePayload) this.instance, value);
      return this;
    }

    public final Builder setSetImageProperties(SetImagePropertiesResponse value) {
      copyOnWrite();
      CaptureResponsePayload.setSetImagePropertiesOf((CaptureResponsePayload) this.instance, value);
      return this;
    }

    public final Builder clearCapturePhoto() {
      copyOnWrite();
      ((CaptureResponsePayload) this.instance).clearCapturePhoto();
      return this;
    }

    public final Builder clearGetImage() {
      copyOnWrite();
      ((CaptureResponsePayload) this.instance).clearGetImage();
      return this;
    }

    public final Builder clearResponseType() {
      copyOnWrite();
      ((CaptureResponsePayload) this.instance).clearResponseType();
      return this;
    }

    public final Builder clearSetImageProperties() {
      copyOnWrite();
      ((CaptureResponsePayload) this.instance).clearSetImageProperties();
      return this;
    }

    public final CapturePhotoResponse getCapturePhoto() {
      return ((CaptureResponsePayload) this.instance).getCapturePhoto();
    }

    public final GetImageResponse getGetImage() {
      return ((CaptureResponsePayload) this.instance).getGetImage();
    }

    public final ResponseTypeCase getResponseTypeCase() {
      return ((CaptureResponsePayload) this.instance).getResponseTypeCase();
    }

    public final SetImagePropertiesResponse getSetImageProperties() {
      return ((CaptureResponsePayload) this.instance).getSetImageProperties();
    }

    public final boolean hasCapturePhoto() {
      return ((CaptureResponsePayload) this.instance).hasCapturePhoto();
    }

    public final boolean hasGetImage() {
      return ((CaptureResponsePayload) this.instance).hasGetImage();
    }

    public final boolean hasSetImageProperties() {
      return ((CaptureResponsePayload) this.instance).hasSetImageProperties();
    }

    public final Builder mergeCapturePhoto(CapturePhotoResponse value) {
      copyOnWrite();
      CaptureResponsePayload.mergeCapturePhotoOf((CaptureResponsePayload) this.instance, value);
      return this;
    }

    public final Builder mergeGetImage(GetImageResponse value) {
      copyOnWrite();
      CaptureResponsePayload.mergeGetImageOf((CaptureResponsePayload) this.instance, value);
      return this;
    }

    public final Builder mergeSetImageProperties(SetImagePropertiesResponse value) {
      copyOnWrite();
      CaptureResponsePayload.mergeSetImagePropertiesOf((CaptureResponsePayload) this.instance, value);
      return this;
    }
  }
}
