package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CaptureEvent extends GeneratedMessageLite<CaptureEvent, CaptureEvent.Builder>
    implements CaptureEventOrBuilder {
  public static final int CAPTURE_ERROR_FIELD_NUMBER = 2;
  private static final CaptureEvent DEFAULT_INSTANCE;
  public static final int PHOTO_RESULT_FIELD_NUMBER = 1;
  private static volatile Parser PARSER;
  private Object captureEvent_;
  private int captureEventCase_ = 0;

  public enum CaptureEventCase {
    PHOTO_RESULT(1),
    CAPTURE_ERROR(2),
    CAPTUREEVENT_NOT_SET(0);

    private final int value;

    CaptureEventCase(int i) {
      this.value = i;
    }

    public static CaptureEventCase forNumber(int i) {
      if (i == 0) {
        return CAPTUREEVENT_NOT_SET;
      }
      if (i == 1) {
        return PHOTO_RESULT;
      }
      if (i != 2) {
        return null;
      }
      return CAPTURE_ERROR;
    }
  }

  private CaptureEvent() {}

  private void clearCaptureError() {
    if (this.captureEventCase_ == 2) {
      this.captureEventCase_ = 0;
      this.captureEvent_ = null;
    }
  }

  private void clearCaptureEvent() {
    this.captureEventCase_ = 0;
    this.captureEvent_ = null;
  }

  private void clearPhotoResult() {
    if (this.captureEventCase_ == 1) {
      this.captureEventCase_ = 0;
      this.captureEvent_ = null;
    }
  }

  public CaptureError getCaptureError() {
    if (this.captureEventCase_ == 2) {
      return (CaptureError) this.captureEvent_;
    }
    return CaptureError.getDefaultInstance();
  }

  public CaptureEventCase getCaptureEventCase() {
    return CaptureEventCase.forNumber(this.captureEventCase_);
  }

  public CapturePhotoResult getPhotoResult() {
    if (this.captureEventCase_ == 1) {
      return (CapturePhotoResult) this.captureEvent_;
    }
    return CapturePhotoResult.getDefaultInstance();
  }

  public static CaptureEvent parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
    return (CaptureEvent) parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static CaptureEvent parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
    return (CaptureEvent) parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static CaptureEvent getDefaultInstanceForBuilder() {
    return DEFAULT_INSTANCE;
  }

  private void mergeCaptureError(CaptureError captureError) {
    captureError.getClass();
    if (this.captureEventCase_ == 2 && this.captureEvent_ != CaptureError.getDefaultInstance()) {
      Object obj = this.captureEvent_;
      captureError =
          (CaptureError)
              ((CaptureError.Builder) CaptureError.newBuilder((CaptureError) obj)
                      .mergeFrom(captureError))
                  .buildPartial();
    }
    this.captureEvent_ = captureError;
    this.captureEventCase_ = 2;
  }

  private void mergePhotoResult(CapturePhotoResult capturePhotoResult) {
    capturePhotoResult.getClass();
    if (this.captureEventCase_ == 1 && this.captureEvent_ != CapturePhotoResult.getDefaultInstance()) {
      Object obj = this.captureEvent_;
      capturePhotoResult =
          (CapturePhotoResult)
              ((CapturePhotoResult.Builder) CapturePhotoResult.newBuilder((CapturePhotoResult) obj)
                      .mergeFrom(capturePhotoResult))
                  .buildPartial();
    }
    this.captureEvent_ = capturePhotoResult;
    this.captureEventCase_ = 1;
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setCaptureError(CaptureError captureError) {
    captureError.getClass();
    this.captureEvent_ = captureError;
    this.captureEventCase_ = 2;
  }

  private void setPhotoResult(CapturePhotoResult capturePhotoResult) {
    capturePhotoResult.getClass();
    this.captureEvent_ = capturePhotoResult;
    this.captureEventCase_ = 1;
  }

  // Dispatches the generated-message operations by the ordinal of the requested method.
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return GeneratedMessageLite.newMessageInfo(
            DEFAULT_INSTANCE,
            "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000",
            new Object[] {"captureEvent_", "captureEventCase_", CapturePhotoResult.class, CaptureError.class});
      case 3:
        return new CaptureEvent();
      case 4:
        return new Builder(0);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          Parser result;
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (CaptureEvent.class) {
              Parser current = PARSER;
              result = current;
              if (current == null) {
                Parser created = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = created;
                result = created;
              }
            }
            parser = result;
          }
          return parser;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public boolean hasCaptureError() {
    return this.captureEventCase_ == 2;
  }

  public boolean hasPhotoResult() {
    return this.captureEventCase_ == 1;
  }

  static {
    CaptureEvent captureEvent = new CaptureEvent();
    DEFAULT_INSTANCE = captureEvent;
    GeneratedMessageLite.registerDefaultInstance(CaptureEvent.class, captureEvent);
  }

  public static CaptureEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static CaptureEvent parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (CaptureEvent) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }

  public static CaptureEvent parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (CaptureEvent) parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
  }

  public static CaptureEvent parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
    return (CaptureEvent) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static CaptureEvent parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
    return (CaptureEvent) parseFrom(DEFAULT_INSTANCE, byteString);
  }

  public static CaptureEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (CaptureEvent) parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CaptureEvent parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return (CaptureEvent) parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static CaptureEvent parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (CaptureEvent) parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
  }

  public static CaptureEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (CaptureEvent) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder(CaptureEvent captureEvent) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(captureEvent);
  }

  public static CaptureEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (CaptureEvent) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CaptureEvent parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (CaptureEvent) parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }

  public static void clearCaptureErrorFor(CaptureEvent captureEvent) {
    captureEvent.clearCaptureError();
  }

  public static void clearCaptureEventFor(CaptureEvent captureEvent) {
    captureEvent.clearCaptureEvent();
  }

  public static void clearPhotoResultFor(CaptureEvent captureEvent) {
    captureEvent.clearPhotoResult();
  }

  public static void mergeCaptureErrorFor(CaptureEvent captureEvent, CaptureError captureError) {
    captureEvent.mergeCaptureError(captureError);
  }

  public static void mergePhotoResultFor(CaptureEvent captureEvent, CapturePhotoResult capturePhotoResult) {
    captureEvent.mergePhotoResult(capturePhotoResult);
  }

  public static void setCaptureErrorFor(CaptureEvent captureEvent, CaptureError captureError) {
    captureEvent.setCaptureError(captureError);
  }

  public static void setPhotoResultFor(CaptureEvent captureEvent, CapturePhotoResult capturePhotoResult) {
    captureEvent.setPhotoResult(capturePhotoResult);
  }

  public static final class Builder extends GeneratedMessageLite.Builder<CaptureEvent, Builder>
      implements CaptureEventOrBuilder {
    private Builder() {
      super(getDefaultInstanceForBuilder());
    }

    public Builder clearCaptureError() {
      copyOnWrite();
      ((CaptureEvent) this.instance).clearCaptureErrorFor((CaptureEvent) this.instance);
      return this;
    }

    public Builder clearCaptureEvent() {
      copyOnWrite();
      ((CaptureEvent) this.instance).clearCaptureEventFor((CaptureEvent) this.instance);
      return this;
    }

    public Builder clearPhotoResult() {
      copyOnWrite();
      ((CaptureEvent) this.instance).clearPhotoResultFor((CaptureEvent) this.instance);
      return this;
    }

    public CaptureError getCaptureError() {
      return ((CaptureEvent) this.instance).getCaptureError();
    }

    public CaptureEventCase getCaptureEventCase() {
      return ((CaptureEvent) this.instance).getCaptureEventCase();
    }

    public CapturePhotoResult getPhotoResult() {
      return ((CaptureEvent) this.instance).getPhotoResult();
    }

    public boolean hasCaptureError() {
      return ((CaptureEvent) this.instance).hasCaptureError();
    }

    public boolean hasPhotoResult() {
      return ((CaptureEvent) this.instance).hasPhotoResult();
    }

    public Builder mergeCaptureError(CaptureError captureError) {
      copyOnWrite();
      ((CaptureEvent) this.instance).mergeCaptureErrorFor((CaptureEvent) this.instance, captureError);
      return this;
    }

    public Builder mergePhotoResult(CapturePhotoResult capturePhotoResult) {
      copyOnWrite();
      ((CaptureEvent) this.instance).mergePhotoResultFor((CaptureEvent) this.instance, capturePhotoResult);
      return this;
    }

    public Builder setCaptureError(CaptureError.Builder builder) {
      copyOnWrite();
      ((CaptureEvent) this.instance).setCaptureErrorFor((CaptureEvent) this.instance, (CaptureError) builder.build());
      return this;
    }

    public Builder setPhotoResult(CapturePhotoResult.Builder builder) {
      copyOnWrite();
      ((CaptureEvent) this.instance).setPhotoResultFor((CaptureEvent) this.instance, (CapturePhotoResult) builder.build());
      return this;
    }

    public Builder(int i) {
      this();
    }

    public Builder setCaptureError(CaptureError captureError) {
      copyOnWrite();
      ((CaptureEvent) this.instance).setCaptureErrorFor((CaptureEvent) this.instance, captureError);
      return this;
    }

    public Builder setPhotoResult(CapturePhotoResult capturePhotoResult) {
      copyOnWrite();
      ((CaptureEvent) this.instance).setPhotoResultFor((CaptureEvent) this.instance, capturePhotoResult);
      return this;
    }
  }
}
