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

public final class CaptureRequestPayload extends GeneratedMessageLite<CaptureRequestPayload, CaptureRequestPayload.Builder> implements CaptureRequestPayloadOrBuilder {
   public static final int CAPTURE_PHOTO_FIELD_NUMBER = 1;
   private static final CaptureRequestPayload DEFAULT_INSTANCE;
   public static final int GET_IMAGE_FIELD_NUMBER = 2;
   private static volatile Parser PARSER = null;
   public static final int SET_IMAGE_PROPERTIES_FIELD_NUMBER = 3;
   private Object requestType_;
   private int requestTypeCase_ = 0;

   static {
      CaptureRequestPayload defaultInstance = new CaptureRequestPayload();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(CaptureRequestPayload.class, defaultInstance);
   }

   private CaptureRequestPayload() {
   }

   // Static entry points through which Builder reaches the private mutators.
   public static void callClearCapturePhoto(CaptureRequestPayload payload) {
      payload.clearCapturePhoto();
   }

   public static void callClearGetImage(CaptureRequestPayload payload) {
      payload.clearGetImage();
   }

   public static void callClearRequestType(CaptureRequestPayload payload) {
      payload.clearRequestType();
   }

   public static void callClearSetImageProperties(CaptureRequestPayload payload) {
      payload.clearSetImageProperties();
   }

   public static void callMergeCapturePhoto(CaptureRequestPayload payload, CapturePhotoRequest request) {
      payload.mergeCapturePhoto(request);
   }

   public static void callMergeGetImage(CaptureRequestPayload payload, GetImageRequest request) {
      payload.mergeGetImage(request);
   }

   public static void callMergeSetImageProperties(CaptureRequestPayload payload, SetImagePropertiesRequest request) {
      payload.mergeSetImageProperties(request);
   }

   public static CaptureRequestPayload defaultInstanceForBuilder() {
      return DEFAULT_INSTANCE;
   }

   public static void callSetCapturePhoto(CaptureRequestPayload payload, CapturePhotoRequest request) {
      payload.setCapturePhoto(request);
   }

   public static void callSetGetImage(CaptureRequestPayload payload, GetImageRequest request) {
      payload.setGetImage(request);
   }

   public static void callSetSetImageProperties(CaptureRequestPayload payload, SetImagePropertiesRequest request) {
      payload.setSetImageProperties(request);
   }

   private void clearCapturePhoto() {
      if (this.requestTypeCase_ == 1) {
         this.requestTypeCase_ = 0;
         this.requestType_ = null;
      }

   }

   private void clearGetImage() {
      if (this.requestTypeCase_ == 2) {
         this.requestTypeCase_ = 0;
         this.requestType_ = null;
      }

   }

   private void clearRequestType() {
      this.requestTypeCase_ = 0;
      this.requestType_ = null;
   }

   private void clearSetImageProperties() {
      if (this.requestTypeCase_ == 3) {
         this.requestTypeCase_ = 0;
         this.requestType_ = null;
      }

   }

   private void mergeCapturePhoto(CapturePhotoRequest request) {
      request.getClass();
      this.requestType_ = this.requestTypeCase_ == 1 && this.requestType_ != CapturePhotoRequest.getDefaultInstance()
            ? ((CapturePhotoRequest.Builder)CapturePhotoRequest.newBuilder((CapturePhotoRequest)this.requestType_)
            .mergeFrom(request)).buildPartial() : request;
      this.requestTypeCase_ = 1;
   }

   private void mergeGetImage(GetImageRequest request) {
      request.getClass();
      this.requestType_ = this.requestTypeCase_ == 2 && this.requestType_ != GetImageRequest.getDefaultInstance()
            ? ((GetImageRequest.Builder)GetImageRequest.newBuilder((GetImageRequest)this.requestType_)
            .mergeFrom(request)).buildPartial() : request;
      this.requestTypeCase_ = 2;
   }

   private void mergeSetImageProperties(SetImagePropertiesRequest request) {
      request.getClass();
      this.requestType_ = this.requestTypeCase_ == 3 && this.requestType_ != SetImagePropertiesRequest.getDefaultInstance()
            ? ((SetImagePropertiesRequest.Builder)SetImagePropertiesRequest.newBuilder((SetImagePropertiesRequest)this.requestType_)
            .mergeFrom(request)).buildPartial() : request;
      this.requestTypeCase_ = 3;
   }

   public static CaptureRequestPayload getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Builder newBuilder() {
      return (Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static Builder newBuilder(CaptureRequestPayload prototype) {
      return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static CaptureRequestPayload parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static CaptureRequestPayload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static CaptureRequestPayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static CaptureRequestPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static CaptureRequestPayload parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static CaptureRequestPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static CaptureRequestPayload parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static CaptureRequestPayload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static CaptureRequestPayload parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static CaptureRequestPayload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static CaptureRequestPayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static CaptureRequestPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setCapturePhoto(CapturePhotoRequest request) {
      request.getClass();
      this.requestType_ = request;
      this.requestTypeCase_ = 1;
   }

   private void setGetImage(GetImageRequest request) {
      request.getClass();
      this.requestType_ = request;
      this.requestTypeCase_ = 2;
   }

   private void setSetImageProperties(SetImagePropertiesRequest request) {
      request.getClass();
      this.requestType_ = request;
      this.requestTypeCase_ = 3;
   }

   public final CapturePhotoRequest getCapturePhoto() {
      return this.requestTypeCase_ == 1 ? (CapturePhotoRequest)this.requestType_ : CapturePhotoRequest.getDefaultInstance();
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
            Object[] objects = new Object[]{"requestType_", "requestTypeCase_", CapturePhotoRequest.class, GetImageRequest.class, SetImagePropertiesRequest.class};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\u0001\0\u0001\u0003\u0003\0\0\0\u0001<\0\u0002<\0\u0003<\0", objects);
         case 3:
            return new CaptureRequestPayload();
         case 4:
            return new CaptureRequestPayload.Builder(0);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(CaptureRequestPayload.class) {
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

   public final GetImageRequest getGetImage() {
      return this.requestTypeCase_ == 2 ? (GetImageRequest)this.requestType_ : GetImageRequest.getDefaultInstance();
   }

   public final CaptureRequestPayload.RequestTypeCase getRequestTypeCase() {
      return CaptureRequestPayload.RequestTypeCase.forNumber(this.requestTypeCase_);
   }

   public final SetImagePropertiesRequest getSetImageProperties() {
      return this.requestTypeCase_ == 3 ? (SetImagePropertiesRequest)this.requestType_ : SetImagePropertiesRequest.getDefaultInstance();
   }

   public final boolean hasCapturePhoto() {
      boolean has;
      if (this.requestTypeCase_ == 1) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public final boolean hasGetImage() {
      boolean has;
      if (this.requestTypeCase_ == 2) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public final boolean hasSetImageProperties() {
      boolean has;
      if (this.requestTypeCase_ == 3) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public static final class Builder extends GeneratedMessageLite.Builder<CaptureRequestPayload, Builder> implements CaptureRequestPayloadOrBuilder {
      private Builder() {
         super(CaptureRequestPayload.defaultInstanceForBuilder());
      }

      public final Builder setCapturePhoto(CapturePhotoRequest.Builder builder) {
         copyOnWrite();
         CaptureRequestPayload.callSetCapturePhoto((CaptureRequestPayload)instance, (CapturePhotoRequest)builder.build());
         return this;
      }

      public final Builder setGetImage(GetImageRequest.Builder builder) {
         copyOnWrite();
         CaptureRequestPayload.callSetGetImage((CaptureRequestPayload)instance, (GetImageRequest)builder.build());
         return this;
      }

      public final Builder setSetImageProperties(SetImagePropertiesRequest.Builder builder) {
         copyOnWrite();
         CaptureRequestPayload.callSetSetImageProperties((CaptureRequestPayload)instance, (SetImagePropertiesRequest)builder.build());
         return this;
      }

      // Used by dynamicMethod; the argument is ignored.
      public Builder(int ignored) {
         this();
      }

      public final Builder setCapturePhoto(CapturePhotoRequest request) {
         copyOnWrite();
         CaptureRequestPayload.callSetCapturePhoto((CaptureRequestPayload)instance, request);
         return this;
      }

      public final Builder setGetImage(GetImageRequest request) {
         copyOnWrite();
         CaptureRequestPayload.callSetGetImage((CaptureRequestPayload)instance, request);
         return this;
      }

      public final Builder setSetImageProperties(SetImagePropertiesRequest request) {
         copyOnWrite();
         CaptureRequestPayload.callSetSetImageProperties((CaptureRequestPayload)instance, request);
         return this;
      }

      public final Builder clearCapturePhoto() {
         copyOnWrite();
         CaptureRequestPayload.callClearCapturePhoto((CaptureRequestPayload)instance);
         return this;
      }

      public final Builder clearGetImage() {
         copyOnWrite();
         CaptureRequestPayload.callClearGetImage((CaptureRequestPayload)instance);
         return this;
      }

      public final Builder clearRequestType() {
         copyOnWrite();
         CaptureRequestPayload.callClearRequestType((CaptureRequestPayload)instance);
         return this;
      }

      public final Builder clearSetImageProperties() {
         copyOnWrite();
         CaptureRequestPayload.callClearSetImageProperties((CaptureRequestPayload)instance);
         return this;
      }

      public final CapturePhotoRequest getCapturePhoto() {
         return ((CaptureRequestPayload)instance).getCapturePhoto();
      }

      public final GetImageRequest getGetImage() {
         return ((CaptureRequestPayload)instance).getGetImage();
      }

      public final CaptureRequestPayload.RequestTypeCase getRequestTypeCase() {
         return ((CaptureRequestPayload)instance).getRequestTypeCase();
      }

      public final SetImagePropertiesRequest getSetImageProperties() {
         return ((CaptureRequestPayload)instance).getSetImageProperties();
      }

      public final boolean hasCapturePhoto() {
         return ((CaptureRequestPayload)instance).hasCapturePhoto();
      }

      public final boolean hasGetImage() {
         return ((CaptureRequestPayload)instance).hasGetImage();
      }

      public final boolean hasSetImageProperties() {
         return ((CaptureRequestPayload)instance).hasSetImageProperties();
      }

      public final Builder mergeCapturePhoto(CapturePhotoRequest request) {
         copyOnWrite();
         CaptureRequestPayload.callMergeCapturePhoto((CaptureRequestPayload)instance, request);
         return this;
      }

      public final Builder mergeGetImage(GetImageRequest request) {
         copyOnWrite();
         CaptureRequestPayload.callMergeGetImage((CaptureRequestPayload)instance, request);
         return this;
      }

      public final Builder mergeSetImageProperties(SetImagePropertiesRequest request) {
         copyOnWrite();
         CaptureRequestPayload.callMergeSetImageProperties((CaptureRequestPayload)instance, request);
         return this;
      }
   }

   public static enum RequestTypeCase {
      CAPTURE_PHOTO(1),
      GET_IMAGE(2),
      SET_IMAGE_PROPERTIES(3),
      REQUESTTYPE_NOT_SET(0);

      private final int value;

      private RequestTypeCase(int value) {
         this.value = value;
      }

      public static CaptureRequestPayload.RequestTypeCase forNumber(int number) {
         CaptureRequestPayload.RequestTypeCase result;
         if (number != 0) {
            if (number != 1) {
               if (number != 2) {
                  if (number != 3) {
                     result = null;
                  } else {
                     result = SET_IMAGE_PROPERTIES;
                  }
               } else {
                  result = GET_IMAGE;
               }
            } else {
               result = CAPTURE_PHOTO;
            }
         } else {
            result = REQUESTTYPE_NOT_SET;
         }

         return result;
      }
   }
}
