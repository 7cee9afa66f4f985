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

public final class ImageProperties extends GeneratedMessageLite implements ImagePropertiesOrBuilder {
    public static final int AI_DENOISE_ENABLED_FIELD_NUMBER = 6;
    public static final int DEWARP_ENABLED_FIELD_NUMBER = 5;
    public static final int HEIGHT_FIELD_NUMBER = 2;
    public static final int NAME_SPACE_FIELD_NUMBER = 8;
    private static final ImageProperties DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int SNAPSHOT_QUALITY_FIELD_NUMBER = 3;
    public static final int SNAPSHOT_SIZE_FIELD_NUMBER = 4;
    public static final int WIDTH_FIELD_NUMBER = 1;
    private boolean aiDenoiseEnabled_;
    private boolean dewarpEnabled_;
    private int height_;
    private String nameSpace_ = "";
    private int snapshotQuality_;
    private int snapshotSize_;
    private int width_;

    public static final class Builder extends GeneratedMessageLite.Builder implements ImagePropertiesOrBuilder {
        private Builder() {
            super(ImageProperties.defaultInstance());
        }

        public Builder(int i) {
            this();
        }

        public final Builder clearAiDenoiseEnabled() {
            copyOnWrite();
            ImageProperties.clearAiDenoiseEnabledOf((ImageProperties) this.instance);
            return this;
        }

        public final Builder clearDewarpEnabled() {
            copyOnWrite();
            ImageProperties.clearDewarpEnabledOf((ImageProperties) this.instance);
            return this;
        }

        public final Builder clearHeight() {
            copyOnWrite();
            ImageProperties.clearHeightOf((ImageProperties) this.instance);
            return this;
        }

        public final Builder clearNameSpace() {
            copyOnWrite();
            ImageProperties.clearNameSpaceOf((ImageProperties) this.instance);
            return this;
        }

        public final Builder clearSnapshotQuality() {
            copyOnWrite();
            ImageProperties.clearSnapshotQualityOf((ImageProperties) this.instance);
            return this;
        }

        public final Builder clearSnapshotSize() {
            copyOnWrite();
            ImageProperties.clearSnapshotSizeOf((ImageProperties) this.instance);
            return this;
        }

        public final Builder clearWidth() {
            copyOnWrite();
            ImageProperties.clearWidthOf((ImageProperties) this.instance);
            return this;
        }

        public final boolean getAiDenoiseEnabled() {
            return ((ImageProperties) this.instance).getAiDenoiseEnabled();
        }

        public final boolean getDewarpEnabled() {
            return ((ImageProperties) this.instance).getDewarpEnabled();
        }

        public final int getHeight() {
            return ((ImageProperties) this.instance).getHeight();
        }

        public final String getNameSpace() {
            return ((ImageProperties) this.instance).getNameSpace();
        }

        public final ByteString getNameSpaceBytes() {
            return ((ImageProperties) this.instance).getNameSpaceBytes();
        }

        public final SnapshotQualityProto getSnapshotQuality() {
            return ((ImageProperties) this.instance).getSnapshotQuality();
        }

        public final int getSnapshotQualityValue() {
            return ((ImageProperties) this.instance).getSnapshotQualityValue();
        }

        public final SnapshotSizeProto getSnapshotSize() {
            return ((ImageProperties) this.instance).getSnapshotSize();
        }

        public final int getSnapshotSizeValue() {
            return ((ImageProperties) this.instance).getSnapshotSizeValue();
        }

        public final int getWidth() {
            return ((ImageProperties) this.instance).getWidth();
        }

        public final Builder setAiDenoiseEnabled(boolean z) {
            copyOnWrite();
            ImageProperties.setAiDenoiseEnabledOf((ImageProperties) this.instance, z);
            return this;
        }

        public final Builder setDewarpEnabled(boolean z) {
            copyOnWrite();
            ImageProperties.setDewarpEnabledOf((ImageProperties) this.instance, z);
            return this;
        }

        public final Builder setHeight(int i) {
            copyOnWrite();
            ImageProperties.setHeightOf((ImageProperties) this.instance, i);
            return this;
        }

        public final Builder setNameSpaceBytes(ByteString byteString) {
            copyOnWrite();
            ImageProperties.setNameSpaceBytesOf((ImageProperties) this.instance, byteString);
            return this;
        }

        public final Builder setSnapshotQuality(SnapshotQualityProto snapshotQualityProto) {
            copyOnWrite();
            ImageProperties.setSnapshotQualityOf((ImageProperties) this.instance, snapshotQualityProto);
            return this;
        }

        public final Builder setSnapshotQualityValue(int i) {
            copyOnWrite();
            ImageProperties.setSnapshotQualityValueOf((ImageProperties) this.instance, i);
            return this;
        }

        public final Builder setSnapshotSize(SnapshotSizeProto snapshotSizeProto) {
            copyOnWrite();
            ImageProperties.setSnapshotSizeOf((ImageProperties) this.instance, snapshotSizeProto);
            return this;
        }

        public final Builder setSnapshotSizeValue(int i) {
            copyOnWrite();
            ImageProperties.setSnapshotSizeValueOf((ImageProperties) this.instance, i);
            return this;
        }

        public final Builder setWidth(int i) {
            copyOnWrite();
            ImageProperties.setWidthOf((ImageProperties) this.instance, i);
            return this;
        }

        public final Builder setNameSpace(String str) {
            copyOnWrite();
            ImageProperties.setNameSpaceOf((ImageProperties) this.instance, str);
            return this;
        }
    }

    static {
        ImageProperties imageProperties = new ImageProperties();
        DEFAULT_INSTANCE = imageProperties;
        GeneratedMessageLite.registerDefaultInstance(ImageProperties.class, imageProperties);
    }

    private ImageProperties() {
    }

    private void clearAiDenoiseEnabled() {
        this.aiDenoiseEnabled_ = false;
    }

    private void clearDewarpEnabled() {
        this.dewarpEnabled_ = false;
    }

    private void clearHeight() {
        this.height_ = 0;
    }

    private void clearNameSpace() {
        this.nameSpace_ = getDefaultInstance().getNameSpace();
    }

    private void clearSnapshotQuality() {
        this.snapshotQuality_ = 0;
    }

    private void clearSnapshotSize() {
        this.snapshotSize_ = 0;
    }

    private void clearWidth() {
        this.width_ = 0;
    }

    public static ImageProperties defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ImageProperties getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ImageProperties parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ImageProperties parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    private void setAiDenoiseEnabled(boolean z) {
        this.aiDenoiseEnabled_ = z;
    }

    private void setDewarpEnabled(boolean z) {
        this.dewarpEnabled_ = z;
    }

    private void setHeight(int i) {
        this.height_ = i;
    }

    private void setNameSpace(String str) {
        str.getClass();
        this.nameSpace_ = str;
    }

    private void setNameSpaceBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.nameSpace_ = byteString.toStringUtf8();
    }

    private void setSnapshotQuality(SnapshotQualityProto snapshotQualityProto) {
        this.snapshotQuality_ = snapshotQualityProto.getNumber();
    }

    private void setSnapshotQualityValue(int i) {
        this.snapshotQuality_ = i;
    }

    private void setSnapshotSize(SnapshotSizeProto snapshotSizeProto) {
        this.snapshotSize_ = snapshotSizeProto.getNumber();
    }

    private void setSnapshotSizeValue(int i) {
        this.snapshotSize_ = i;
    }

    private void setWidth(int i) {
        this.width_ = i;
    }

    public static void clearAiDenoiseEnabledOf(ImageProperties imageProperties) {
        imageProperties.clearAiDenoiseEnabled();
    }

    public static void clearDewarpEnabledOf(ImageProperties imageProperties) {
        imageProperties.clearDewarpEnabled();
    }

    public static void clearHeightOf(ImageProperties imageProperties) {
        imageProperties.clearHeight();
    }

    public static void clearNameSpaceOf(ImageProperties imageProperties) {
        imageProperties.clearNameSpace();
    }

    public static void clearSnapshotQualityOf(ImageProperties imageProperties) {
        imageProperties.clearSnapshotQuality();
    }

    public static void clearSnapshotSizeOf(ImageProperties imageProperties) {
        imageProperties.clearSnapshotSize();
    }

    public static void clearWidthOf(ImageProperties imageProperties) {
        imageProperties.clearWidth();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void setAiDenoiseEnabledOf(ImageProperties imageProperties, boolean z) {
        imageProperties.setAiDenoiseEnabled(z);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"width_", "height_", "snapshotQuality_", "snapshotSize_", "dewarpEnabled_", "aiDenoiseEnabled_", "nameSpace_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\b\u0007\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\f\u0004\f\u0005\u0007\u0006\u0007\b\u0208", objArr);
            case 3:
                return new ImageProperties();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ImageProperties.class) {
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

    public static void setDewarpEnabledOf(ImageProperties imageProperties, boolean z) {
        imageProperties.setDewarpEnabled(z);
    }

    public static void setHeightOf(ImageProperties imageProperties, int i) {
        imageProperties.setHeight(i);
    }

    public static void setNameSpaceOf(ImageProperties imageProperties, String str) {
        imageProperties.setNameSpace(str);
    }

    public static void setNameSpaceBytesOf(ImageProperties imageProperties, ByteString byteString) {
        imageProperties.setNameSpaceBytes(byteString);
    }

    public static void setSnapshotQualityOf(ImageProperties imageProperties, SnapshotQualityProto snapshotQualityProto) {
        imageProperties.setSnapshotQuality(snapshotQualityProto);
    }

    public static void setSnapshotQualityValueOf(ImageProperties imageProperties, int i) {
        imageProperties.setSnapshotQualityValue(i);
    }

    public static void setSnapshotSizeOf(ImageProperties imageProperties, SnapshotSizeProto snapshotSizeProto) {
        imageProperties.setSnapshotSize(snapshotSizeProto);
    }

    public static void setSnapshotSizeValueOf(ImageProperties imageProperties, int i) {
        imageProperties.setSnapshotSizeValue(i);
    }

    public static void setWidthOf(ImageProperties imageProperties, int i) {
        imageProperties.setWidth(i);
    }

    public static ImageProperties parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ImageProperties parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ImageProperties parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ImageProperties parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Builder newBuilder(ImageProperties prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ImageProperties parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static ImageProperties parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ImageProperties parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ImageProperties parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ImageProperties parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ImageProperties parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public final boolean getAiDenoiseEnabled() {
        return this.aiDenoiseEnabled_;
    }

    public final boolean getDewarpEnabled() {
        return this.dewarpEnabled_;
    }

    public final int getHeight() {
        return this.height_;
    }

    public final String getNameSpace() {
        return this.nameSpace_;
    }

    public final ByteString getNameSpaceBytes() {
        return ByteString.copyFromUtf8(this.nameSpace_);
    }

    public final SnapshotQualityProto getSnapshotQuality() {
        SnapshotQualityProto forNumber = SnapshotQualityProto.forNumber(this.snapshotQuality_);
        return forNumber == null ? SnapshotQualityProto.UNRECOGNIZED : forNumber;
    }

    public final int getSnapshotQualityValue() {
        return this.snapshotQuality_;
    }

    public final SnapshotSizeProto getSnapshotSize() {
        SnapshotSizeProto forNumber = SnapshotSizeProto.forNumber(this.snapshotSize_);
        return forNumber == null ? SnapshotSizeProto.UNRECOGNIZED : forNumber;
    }

    public final int getSnapshotSizeValue() {
        return this.snapshotSize_;
    }

    public final int getWidth() {
        return this.width_;
    }
}
