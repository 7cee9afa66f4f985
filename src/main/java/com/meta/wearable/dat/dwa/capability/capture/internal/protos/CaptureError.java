package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CaptureError extends GeneratedMessageLite<CaptureError, CaptureError.Builder>
    implements CaptureErrorOrBuilder {
  public static final int CODE_FIELD_NUMBER = 1;
  private static final CaptureError DEFAULT_INSTANCE;
  public static final int MESSAGE_FIELD_NUMBER = 2;
  private static volatile Parser PARSER;
  private int code_;
  private String message_ = "";

  private CaptureError() {}

  private void clearCode() {
    this.code_ = 0;
  }

  private void clearMessage() {
    this.message_ = getDefaultInstance().getMessage();
  }

  public static CaptureError getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private void setCode(int i) {
    this.code_ = i;
  }

  private void setMessage(String str) {
    str.getClass();
    this.message_ = str;
  }

  private void setMessageBytes(ByteString byteString) {
    AbstractMessageLite.checkByteStringIsUtf8(byteString);
    this.message_ = byteString.toStringUtf8();
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(CaptureError captureError) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(captureError);
  }

  public static CaptureError parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
    return (CaptureError) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static CaptureError parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
    return (CaptureError) parseFrom(DEFAULT_INSTANCE, byteString);
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static CaptureError getDefaultInstanceForBuilder() {
    return DEFAULT_INSTANCE;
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
            DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0208", new Object[] {"code_", "message_"});
      case 3:
        return new CaptureError();
      case 4:
        return new Builder(0);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          Parser result;
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (CaptureError.class) {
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

  public int getCode() {
    return this.code_;
  }

  public String getMessage() {
    return this.message_;
  }

  public ByteString getMessageBytes() {
    return ByteString.copyFromUtf8(this.message_);
  }

  static {
    CaptureError captureError = new CaptureError();
    DEFAULT_INSTANCE = captureError;
    GeneratedMessageLite.registerDefaultInstance(CaptureError.class, captureError);
  }

  public static CaptureError parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (CaptureError) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }

  public static CaptureError parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (CaptureError) parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
  }

  public static CaptureError parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return (CaptureError) parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CaptureError parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (CaptureError) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CaptureError parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
    return (CaptureError) parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static CaptureError parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (CaptureError) parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }

  public static CaptureError parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
    return (CaptureError) parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static CaptureError parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (CaptureError) parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
  }

  public static CaptureError parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (CaptureError) parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CaptureError parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (CaptureError) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static void clearCodeFor(CaptureError captureError) {
    captureError.clearCode();
  }

  public static void clearMessageFor(CaptureError captureError) {
    captureError.clearMessage();
  }

  public static void setCodeFor(CaptureError captureError, int i) {
    captureError.setCode(i);
  }

  public static void setMessageFor(CaptureError captureError, String str) {
    captureError.setMessage(str);
  }

  public static void setMessageBytesFor(CaptureError captureError, ByteString byteString) {
    captureError.setMessageBytes(byteString);
  }

  public static final class Builder extends GeneratedMessageLite.Builder<CaptureError, Builder>
      implements CaptureErrorOrBuilder {
    private Builder() {
      super(getDefaultInstanceForBuilder());
    }

    public Builder clearCode() {
      copyOnWrite();
      ((CaptureError) this.instance).clearCodeFor((CaptureError) this.instance);
      return this;
    }

    public Builder clearMessage() {
      copyOnWrite();
      ((CaptureError) this.instance).clearMessageFor((CaptureError) this.instance);
      return this;
    }

    public int getCode() {
      return ((CaptureError) this.instance).getCode();
    }

    public String getMessage() {
      return ((CaptureError) this.instance).getMessage();
    }

    public ByteString getMessageBytes() {
      return ((CaptureError) this.instance).getMessageBytes();
    }

    public Builder setCode(int i) {
      copyOnWrite();
      ((CaptureError) this.instance).setCodeFor((CaptureError) this.instance, i);
      return this;
    }

    public Builder setMessage(String str) {
      copyOnWrite();
      ((CaptureError) this.instance).setMessageFor((CaptureError) this.instance, str);
      return this;
    }

    public Builder setMessageBytes(ByteString byteString) {
      copyOnWrite();
      ((CaptureError) this.instance).setMessageBytesFor((CaptureError) this.instance, byteString);
      return this;
    }

    public Builder(int i) {
      this();
    }
  }
}
