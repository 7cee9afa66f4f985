package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class RtpStreamInfo extends GeneratedMessageLite<RtpStreamInfo, RtpStreamInfo.Builder> implements RtpStreamInfoOrBuilder {

    private static final RtpStreamInfo DEFAULT_INSTANCE;
    public static final int CLOCKRATE_HZ_FIELD_NUMBER = 2;
    public static final int EXTENSIONS_FIELD_NUMBER = 4;
    public static final int MIME_FIELD_NUMBER = 1;
    private static volatile Parser<RtpStreamInfo> PARSER = null;
    public static final int RECEIVER_REPORT_INTERVAL_MS_FIELD_NUMBER = 3;
    private int bitField0_;
    private int clockrateHz_;
    private int receiverReportIntervalMs_;

    private String mime_ = "";

    private Internal.ProtobufList<RtpExtensionConfig> extensions_ = GeneratedMessageLite.emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<RtpStreamInfo, Builder> implements RtpStreamInfoOrBuilder {
        private Builder() {
            super(RtpStreamInfo.defaultInstance());
        }

        @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpStreamInfoOrBuilder
        public final int getExtensionsCount() {
            return ((RtpStreamInfo) this.instance).getExtensionsCount();
        }

        public final Builder addAllExtensions(Iterable<? extends RtpExtensionConfig> values) {
            copyOnWrite();
            RtpStreamInfo.addAllExtensions2((RtpStreamInfo) this.instance, values);
            return this;
        }

        public final Builder addExtensions(RtpExtensionConfig.Builder builderForValue) {
            copyOnWrite();
            RtpStreamInfo.addExtension((RtpStreamInfo) this.instance, (RtpExtensionConfig) builderForValue.build());
            return this;
        }

        public final Builder clearClockrateHz() {
            copyOnWrite();
            RtpStreamInfo.clearClockrateHz2((RtpStreamInfo) this.instance);
            return this;
        }

        @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpStreamInfoOrBuilder
        public final int getClockrateHz() {
            return ((RtpStreamInfo) this.instance).getClockrateHz();
        }

        public final Builder clearExtensions() {
            copyOnWrite();
            RtpStreamInfo.clearExtensions2((RtpStreamInfo) this.instance);
            return this;
        }

        @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpStreamInfoOrBuilder
        public final String getMime() {
            return ((RtpStreamInfo) this.instance).getMime();
        }

        public final Builder clearMime() {
            copyOnWrite();
            RtpStreamInfo.clearMime2((RtpStreamInfo) this.instance);
            return this;
        }

        @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpStreamInfoOrBuilder
        public final ByteString getMimeBytes() {
            return ((RtpStreamInfo) this.instance).getMimeBytes();
        }

        public final Builder clearReceiverReportIntervalMs() {
            copyOnWrite();
            RtpStreamInfo.clearReceiverReportIntervalMs2((RtpStreamInfo) this.instance);
            return this;
        }

        @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpStreamInfoOrBuilder
        public final List<RtpExtensionConfig> getExtensionsList() {
            return Collections.unmodifiableList(((RtpStreamInfo) this.instance).getExtensionsList());
        }

        @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpStreamInfoOrBuilder
        public final RtpExtensionConfig getExtensions(int index) {
            return ((RtpStreamInfo) this.instance).getExtensions(index);
        }

        public final Builder removeExtensions(int index) {
            copyOnWrite();
            RtpStreamInfo.removeExtensionAt((RtpStreamInfo) this.instance, index);
            return this;
        }

        public final Builder addExtensions(RtpExtensionConfig value) {
            copyOnWrite();
            RtpStreamInfo.addExtension((RtpStreamInfo) this.instance, value);
            return this;
        }

        public Builder(int marker) {
            this();
        }

        public final Builder setClockrateHz(int value) {
            copyOnWrite();
            RtpStreamInfo.setClockrateHz2((RtpStreamInfo) this.instance, value);
            return this;
        }

        public final Builder setExtensions(int index, RtpExtensionConfig value) {
            copyOnWrite();
            RtpStreamInfo.setExtensionAt((RtpStreamInfo) this.instance, index, value);
            return this;
        }

        public final Builder setMime(String value) {
            copyOnWrite();
            RtpStreamInfo.setMime2((RtpStreamInfo) this.instance, value);
            return this;
        }

        public final Builder setMimeBytes(ByteString value) {
            copyOnWrite();
            RtpStreamInfo.setMimeBytes2((RtpStreamInfo) this.instance, value);
            return this;
        }

        public final Builder setReceiverReportIntervalMs(int value) {
            copyOnWrite();
            RtpStreamInfo.setReceiverReportIntervalMs2((RtpStreamInfo) this.instance, value);
            return this;
        }

        @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpStreamInfoOrBuilder
        public final boolean hasReceiverReportIntervalMs() {
            return ((RtpStreamInfo) this.instance).hasReceiverReportIntervalMs();
        }

        @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpStreamInfoOrBuilder
        public final int getReceiverReportIntervalMs() {
            return ((RtpStreamInfo) this.instance).getReceiverReportIntervalMs();
        }

        public final Builder addExtensions(int index, RtpExtensionConfig value) {
            copyOnWrite();
            RtpStreamInfo.addExtensionAt((RtpStreamInfo) this.instance, index, value);
            return this;
        }

        public final Builder addExtensions(int index, RtpExtensionConfig.Builder builderForValue) {
            copyOnWrite();
            RtpStreamInfo.addExtensionAt((RtpStreamInfo) this.instance, index, (RtpExtensionConfig) builderForValue.build());
            return this;
        }

        public final Builder setExtensions(int index, RtpExtensionConfig.Builder builderForValue) {
            copyOnWrite();
            RtpStreamInfo.setExtensionAt((RtpStreamInfo) this.instance, index, (RtpExtensionConfig) builderForValue.build());
            return this;
        }
    }

    @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpStreamInfoOrBuilder
    public final int getClockrateHz() {
        return this.clockrateHz_;
    }

    private final void clearClockrateHz() {
        this.clockrateHz_ = 0;
    }

    @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpStreamInfoOrBuilder
    public final int getExtensionsCount() {
        return this.extensions_.size();
    }

    private final void setClockrateHz(int i) {
        this.clockrateHz_ = i;
    }

    @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpStreamInfoOrBuilder
    public final String getMime() {
        return this.mime_;
    }

    private final void clearExtensions() {
        this.extensions_ = GeneratedMessageLite.emptyProtobufList();
    }

    private final void ensureExtensionsIsMutable() {
        Internal.ProtobufList<RtpExtensionConfig> extensions = this.extensions_;
        // Copy the list before writing to it when it is not mutable.
        if (!extensions.isModifiable()) {
            this.extensions_ = GeneratedMessageLite.mutableCopy(extensions);
        }
    }

    private final void clearMime() {
        this.mime_ = getDefaultInstance().getMime();
    }

    private final void clearReceiverReportIntervalMs() {
        this.bitField0_ &= -2;
        this.receiverReportIntervalMs_ = 0;
    }

    @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpStreamInfoOrBuilder
    public final List<RtpExtensionConfig> getExtensionsList() {
        return this.extensions_;
    }

    @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpStreamInfoOrBuilder
    public final RtpExtensionConfig getExtensions(int index) {
        return this.extensions_.get(index);
    }

    public final RtpExtensionConfigOrBuilder getExtensionsOrBuilder(int index) {
        return this.extensions_.get(index);
    }

    public final List<? extends RtpExtensionConfigOrBuilder> getExtensionsOrBuilderList() {
        return this.extensions_;
    }

    private final void removeExtensions(int i) {
        ensureExtensionsIsMutable();
        this.extensions_.remove(i);
    }

    private final void setExtensions(int i, RtpExtensionConfig rtpExtensionConfig) {
        rtpExtensionConfig.getClass();
        ensureExtensionsIsMutable();
        this.extensions_.set(i, rtpExtensionConfig);
    }

    private final void setMime(String str) {
        str.getClass();
        this.mime_ = str;
    }

    @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpStreamInfoOrBuilder
    public final ByteString getMimeBytes() {
        return ByteString.copyFromUtf8(this.mime_);
    }

    private final void setMimeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.mime_ = value.toStringUtf8();
    }

    private final void setReceiverReportIntervalMs(int i) {
        this.bitField0_ |= 1;
        this.receiverReportIntervalMs_ = i;
    }

    @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpStreamInfoOrBuilder
    public final int getReceiverReportIntervalMs() {
        return this.receiverReportIntervalMs_;
    }

    @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpStreamInfoOrBuilder
    public final boolean hasReceiverReportIntervalMs() {
        return (this.bitField0_ & 1) != 0;
    }

    private final void addExtensions(RtpExtensionConfig rtpExtensionConfig) {
        rtpExtensionConfig.getClass();
        ensureExtensionsIsMutable();
        this.extensions_.add(rtpExtensionConfig);
    }

    private final void addExtensions(int i, RtpExtensionConfig rtpExtensionConfig) {
        rtpExtensionConfig.getClass();
        ensureExtensionsIsMutable();
        this.extensions_.add(i, rtpExtensionConfig);
    }

    private final void addAllExtensions(Iterable<? extends RtpExtensionConfig> iterable) {
        ensureExtensionsIsMutable();
        AbstractMessageLite.addAll(iterable, this.extensions_);
    }

    public static final RtpStreamInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RtpStreamInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addAllExtensions2(RtpStreamInfo info, Iterable<? extends RtpExtensionConfig> values) {
        info.addAllExtensions(values);
    }

    public static void addExtensionAt(RtpStreamInfo info, int index, RtpExtensionConfig value) {
        info.addExtensions(index, value);
    }

    public static void addExtension(RtpStreamInfo info, RtpExtensionConfig value) {
        info.addExtensions(value);
    }

    public static void clearClockrateHz2(RtpStreamInfo info) {
        info.clearClockrateHz();
    }

    public static void clearExtensions2(RtpStreamInfo info) {
        info.clearExtensions();
    }

    public static void clearMime2(RtpStreamInfo info) {
        info.clearMime();
    }

    public static void clearReceiverReportIntervalMs2(RtpStreamInfo info) {
        info.clearReceiverReportIntervalMs();
    }

    public static void removeExtensionAt(RtpStreamInfo info, int index) {
        info.removeExtensions(index);
    }

    public static void setClockrateHz2(RtpStreamInfo info, int value) {
        info.setClockrateHz(value);
    }

    public static void setExtensionAt(RtpStreamInfo info, int index, RtpExtensionConfig value) {
        info.setExtensions(index, value);
    }

    public static void setMime2(RtpStreamInfo info, String value) {
        info.setMime(value);
    }

    public static void setMimeBytes2(RtpStreamInfo info, ByteString value) {
        info.setMimeBytes(value);
    }

    public static void setReceiverReportIntervalMs2(RtpStreamInfo info, int value) {
        info.setReceiverReportIntervalMs(value);
    }

    static {
        RtpStreamInfo rtpStreamInfo = new RtpStreamInfo();
        DEFAULT_INSTANCE = rtpStreamInfo;
        GeneratedMessageLite.registerDefaultInstance(RtpStreamInfo.class, rtpStreamInfo);
    }

    public static RtpStreamInfo parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RtpStreamInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RtpStreamInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RtpStreamInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RtpStreamInfo parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RtpStreamInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RtpStreamInfo parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RtpStreamInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RtpStreamInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static RtpStreamInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static RtpStreamInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RtpStreamInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    private RtpStreamInfo() {
    }

    public static final Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(RtpStreamInfo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<RtpStreamInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0208\u0002\u000b\u0003\u100b\u0000\u0004\u001b", new Object[]{"bitField0_", "mime_", "clockrateHz_", "receiverReportIntervalMs_", "extensions_", RtpExtensionConfig.class});
            case 3:
                return new RtpStreamInfo();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<RtpStreamInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (RtpStreamInfo.class) {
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
}
