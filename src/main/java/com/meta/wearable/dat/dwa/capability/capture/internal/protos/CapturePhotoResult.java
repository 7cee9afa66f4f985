package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CapturePhotoResult extends GeneratedMessageLite<CapturePhotoResult, CapturePhotoResult.Builder> implements CapturePhotoResultOrBuilder {
   private static final CapturePhotoResult DEFAULT_INSTANCE;
   public static final int HEIGHT_FIELD_NUMBER = 4;
   public static final int MIME_TYPE_FIELD_NUMBER = 2;
   private static volatile Parser PARSER = null;
   public static final int PHOTO_DATA_FIELD_NUMBER = 1;
   public static final int WIDTH_FIELD_NUMBER = 3;
   private int height_;
   private String mimeType_;
   private ByteString photoData_;
   private int width_;

   static {
      CapturePhotoResult defaultInstance = new CapturePhotoResult();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(CapturePhotoResult.class, defaultInstance);
   }

   private CapturePhotoResult() {
      this.photoData_ = ByteString.EMPTY;
      this.mimeType_ = "";
   }

   // Static entry points through which Builder reaches the private mutators.
   public static void callClearHeight(CapturePhotoResult result) {
      result.clearHeight();
   }

   public static void callClearMimeType(CapturePhotoResult result) {
      result.clearMimeType();
   }

   public static void callClearPhotoData(CapturePhotoResult result) {
      result.clearPhotoData();
   }

   public static void callClearWidth(CapturePhotoResult result) {
      result.clearWidth();
   }

   public static CapturePhotoResult defaultInstanceForBuilder() {
      return DEFAULT_INSTANCE;
   }

   public static void callSetHeight(CapturePhotoResult result, int height) {
      result.setHeight(height);
   }

   public static void callSetMimeType(CapturePhotoResult result, String mimeType) {
      result.setMimeType(mimeType);
   }

   public static void callSetMimeTypeBytes(CapturePhotoResult result, ByteString bytes) {
      result.setMimeTypeBytes(bytes);
   }

   public static void callSetPhotoData(CapturePhotoResult result, ByteString photoData) {
      result.setPhotoData(photoData);
   }

   public static void callSetWidth(CapturePhotoResult result, int width) {
      result.setWidth(width);
   }

   private void clearHeight() {
      this.height_ = 0;
   }

   private void clearMimeType() {
      this.mimeType_ = getDefaultInstance().getMimeType();
   }

   private void clearPhotoData() {
      this.photoData_ = getDefaultInstance().getPhotoData();
   }

   private void clearWidth() {
      this.width_ = 0;
   }

   public static CapturePhotoResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Builder newBuilder() {
      return (Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static Builder newBuilder(CapturePhotoResult prototype) {
      return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static CapturePhotoResult parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static CapturePhotoResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static CapturePhotoResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static CapturePhotoResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static CapturePhotoResult parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static CapturePhotoResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static CapturePhotoResult parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static CapturePhotoResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static CapturePhotoResult parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static CapturePhotoResult parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static CapturePhotoResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static CapturePhotoResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setHeight(int height) {
      this.height_ = height;
   }

   private void setMimeType(String mimeType) {
      mimeType.getClass();
      this.mimeType_ = mimeType;
   }

   private void setMimeTypeBytes(ByteString bytes) {
      AbstractMessageLite.checkByteStringIsUtf8(bytes);
      this.mimeType_ = bytes.toStringUtf8();
   }

   private void setPhotoData(ByteString photoData) {
      photoData.getClass();
      this.photoData_ = photoData;
   }

   private void setWidth(int width) {
      this.width_ = width;
   }

   // The ordinal selects which GeneratedMessageLite operation is requested.
   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2:
            Object[] objects = new Object[]{"photoData_", "mimeType_", "width_", "height_"};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\n\u0002\u0208\u0003\u0004\u0004\u0004", objects);
         case 3:
            return new CapturePhotoResult();
         case 4:
            return new CapturePhotoResult.Builder(0);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(CapturePhotoResult.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public final int getHeight() {
      return this.height_;
   }

   public final String getMimeType() {
      return this.mimeType_;
   }

   public final ByteString getMimeTypeBytes() {
      return ByteString.copyFromUtf8(this.mimeType_);
   }

   public final ByteString getPhotoData() {
      return this.photoData_;
   }

   public final int getWidth() {
      return this.width_;
   }

   public static final class Builder extends GeneratedMessageLite.Builder<CapturePhotoResult, Builder> implements CapturePhotoResultOrBuilder {
      private Builder() {
         super(CapturePhotoResult.defaultInstanceForBuilder());
      }

      // Used by dynamicMethod; the argument is ignored.
      public Builder(int ignored) {
         this();
      }

      public final Builder clearHeight() {
         copyOnWrite();
         CapturePhotoResult.callClearHeight((CapturePhotoResult)instance);
         return this;
      }

      public final Builder clearMimeType() {
         copyOnWrite();
         CapturePhotoResult.callClearMimeType((CapturePhotoResult)instance);
         return this;
      }

      public final Builder clearPhotoData() {
         copyOnWrite();
         CapturePhotoResult.callClearPhotoData((CapturePhotoResult)instance);
         return this;
      }

      public final Builder clearWidth() {
         copyOnWrite();
         CapturePhotoResult.callClearWidth((CapturePhotoResult)instance);
         return this;
      }

      public final int getHeight() {
         return ((CapturePhotoResult)instance).getHeight();
      }

      public final String getMimeType() {
         return ((CapturePhotoResult)instance).getMimeType();
      }

      public final ByteString getMimeTypeBytes() {
         return ((CapturePhotoResult)instance).getMimeTypeBytes();
      }

      public final ByteString getPhotoData() {
         return ((CapturePhotoResult)instance).getPhotoData();
      }

      public final int getWidth() {
         return ((CapturePhotoResult)instance).getWidth();
      }

      public final Builder setHeight(int height) {
         copyOnWrite();
         CapturePhotoResult.callSetHeight((CapturePhotoResult)instance, height);
         return this;
      }

      public final Builder setMimeType(String mimeType) {
         copyOnWrite();
         CapturePhotoResult.callSetMimeType((CapturePhotoResult)instance, mimeType);
         return this;
      }

      public final Builder setMimeTypeBytes(ByteString bytes) {
         copyOnWrite();
         CapturePhotoResult.callSetMimeTypeBytes((CapturePhotoResult)instance, bytes);
         return this;
      }

      public final Builder setPhotoData(ByteString photoData) {
         copyOnWrite();
         CapturePhotoResult.callSetPhotoData((CapturePhotoResult)instance, photoData);
         return this;
      }

      public final Builder setWidth(int width) {
         copyOnWrite();
         CapturePhotoResult.callSetWidth((CapturePhotoResult)instance, width);
         return this;
      }
   }
}
