package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class StartAudioRequest extends GeneratedMessageLite implements StartAudioRequestOrBuilder {
    public static final int CAPABILITIES_FIELD_NUMBER = 3;
    private static final StartAudioRequest DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
    public static final int REQUEST_NONCE_FIELD_NUMBER = 2;
    public static final int RTP_FIELD_NUMBER = 4;
    private Internal.ProtobufList capabilities_;
    private int protocolVersion_;
    private int requestNonce_;
    private RtpConfig rtp_;

    private StartAudioRequest() {
        this.capabilities_ = GeneratedMessageLite.emptyProtobufList();
    }

    static {
        StartAudioRequest startAudioRequest = new StartAudioRequest();
        DEFAULT_INSTANCE = startAudioRequest;
        GeneratedMessageLite.registerDefaultInstance(StartAudioRequest.class, startAudioRequest);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements StartAudioRequestOrBuilder {
        private Builder() {
            super(StartAudioRequest.defaultInstance());
        }

        public Builder(int i) {
            this();
        }

        @Override
        public final int getProtocolVersion() {
            return ((StartAudioRequest) this.instance).getProtocolVersion();
        }

        public final Builder setProtocolVersion(int i) {
            copyOnWrite();
            StartAudioRequest.setProtocolVersionOf((StartAudioRequest) this.instance, i);
            return this;
        }

        public final Builder clearProtocolVersion() {
            copyOnWrite();
            StartAudioRequest.clearProtocolVersionOf((StartAudioRequest) this.instance);
            return this;
        }

        @Override
        public final int getRequestNonce() {
            return ((StartAudioRequest) this.instance).getRequestNonce();
        }

        public final Builder setRequestNonce(int i) {
            copyOnWrite();
            StartAudioRequest.setRequestNonceOf((StartAudioRequest) this.instance, i);
            return this;
        }

        public final Builder clearRequestNonce() {
            copyOnWrite();
            StartAudioRequest.clearRequestNonceOf((StartAudioRequest) this.instance);
            return this;
        }

        @Override
        public final List<AudioCapability> getCapabilitiesList() {
            return Collections.unmodifiableList(((StartAudioRequest) this.instance).getCapabilitiesList());
        }

        @Override
        public final int getCapabilitiesCount() {
            return ((StartAudioRequest) this.instance).getCapabilitiesCount();
        }

        @Override
        public final AudioCapability getCapabilities(int i) {
            return ((StartAudioRequest) this.instance).getCapabilities(i);
        }

        public final Builder setCapabilities(int i, AudioCapability audioCapability) {
            copyOnWrite();
            StartAudioRequest.setCapabilityAt((StartAudioRequest) this.instance, i, audioCapability);
            return this;
        }

        public final Builder setCapabilities(int i, AudioCapability.Builder builder) {
            copyOnWrite();
            StartAudioRequest.setCapabilityAt((StartAudioRequest) this.instance, i, (AudioCapability) builder.build());
            return this;
        }

        public final Builder addCapabilities(AudioCapability audioCapability) {
            copyOnWrite();
            StartAudioRequest.addCapabilityTo((StartAudioRequest) this.instance, audioCapability);
            return this;
        }

        public final Builder addCapabilities(int i, AudioCapability audioCapability) {
            copyOnWrite();
            StartAudioRequest.addCapabilityAt((StartAudioRequest) this.instance, i, audioCapability);
            return this;
        }

        public final Builder addCapabilities(AudioCapability.Builder builder) {
            copyOnWrite();
            StartAudioRequest.addCapabilityTo((StartAudioRequest) this.instance, (AudioCapability) builder.build());
            return this;
        }

        public final Builder addCapabilities(int i, AudioCapability.Builder builder) {
            copyOnWrite();
            StartAudioRequest.addCapabilityAt((StartAudioRequest) this.instance, i, (AudioCapability) builder.build());
            return this;
        }

        public final Builder addAllCapabilities(Iterable<? extends AudioCapability> iterable) {
            copyOnWrite();
            StartAudioRequest.addAllCapabilitiesTo((StartAudioRequest) this.instance, iterable);
            return this;
        }

        public final Builder clearCapabilities() {
            copyOnWrite();
            StartAudioRequest.clearCapabilitiesOf((StartAudioRequest) this.instance);
            return this;
        }

        public final Builder removeCapabilities(int i) {
            copyOnWrite();
            StartAudioRequest.removeCapabilityAt((StartAudioRequest) this.instance, i);
            return this;
        }

        @Override
        public final boolean hasRtp() {
            return ((StartAudioRequest) this.instance).hasRtp();
        }

        @Override
        public final RtpConfig getRtp() {
            return ((StartAudioRequest) this.instance).getRtp();
        }

        public final Builder setRtp(RtpConfig rtpConfig) {
            copyOnWrite();
            StartAudioRequest.setRtpOf((StartAudioRequest) this.instance, rtpConfig);
            return this;
        }

        public final Builder setRtp(RtpConfig.Builder builder) {
            copyOnWrite();
            StartAudioRequest.setRtpOf((StartAudioRequest) this.instance, (RtpConfig) builder.build());
            return this;
        }

        public final Builder mergeRtp(RtpConfig rtpConfig) {
            copyOnWrite();
            StartAudioRequest.mergeRtpInto((StartAudioRequest) this.instance, rtpConfig);
            return this;
        }

        public final Builder clearRtp() {
            copyOnWrite();
            StartAudioRequest.clearRtpOf((StartAudioRequest) this.instance);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[5];
                objArr[0] = "protocolVersion_";
                objArr[1] = "requestNonce_";
                objArr[2] = "capabilities_";
                objArr[3] = AudioCapability.class;
                objArr[4] = "rtp_";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u000b\u0002\u000b\u0003\u001b\u0004\t", objArr);
            case 3:
                return new StartAudioRequest();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (StartAudioRequest.class) {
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

    @Override
    public final int getProtocolVersion() {
        return this.protocolVersion_;
    }

    private void setProtocolVersion(int i) {
        this.protocolVersion_ = i;
    }

    private void clearProtocolVersion() {
        this.protocolVersion_ = 0;
    }

    @Override
    public final int getRequestNonce() {
        return this.requestNonce_;
    }

    private void setRequestNonce(int i) {
        this.requestNonce_ = i;
    }

    private void clearRequestNonce() {
        this.requestNonce_ = 0;
    }

    @Override
    public final List<AudioCapability> getCapabilitiesList() {
        return this.capabilities_;
    }

    public final List<? extends AudioCapabilityOrBuilder> getCapabilitiesOrBuilderList() {
        return this.capabilities_;
    }

    @Override
    public final int getCapabilitiesCount() {
        return this.capabilities_.size();
    }

    @Override
    public final AudioCapability getCapabilities(int i) {
        return (AudioCapability) this.capabilities_.get(i);
    }

    public final AudioCapabilityOrBuilder getCapabilitiesOrBuilder(int i) {
        return (AudioCapabilityOrBuilder) this.capabilities_.get(i);
    }

    private void ensureCapabilitiesIsMutable() {
        Internal.ProtobufList capabilities = this.capabilities_;
        if (!capabilities.isModifiable()) {
            this.capabilities_ = GeneratedMessageLite.mutableCopy(capabilities);
        }
    }

    private void setCapabilities(int i, AudioCapability audioCapability) {
        audioCapability.getClass();
        ensureCapabilitiesIsMutable();
        this.capabilities_.set(i, audioCapability);
    }

    private void addCapabilities(AudioCapability audioCapability) {
        audioCapability.getClass();
        ensureCapabilitiesIsMutable();
        this.capabilities_.add(audioCapability);
    }

    private void addCapabilities(int i, AudioCapability audioCapability) {
        audioCapability.getClass();
        ensureCapabilitiesIsMutable();
        this.capabilities_.add(i, audioCapability);
    }

    private void addAllCapabilities(Iterable<? extends AudioCapability> iterable) {
        ensureCapabilitiesIsMutable();
        AbstractMessageLite.addAll(iterable, this.capabilities_);
    }

    private void clearCapabilities() {
        this.capabilities_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeCapabilities(int i) {
        ensureCapabilitiesIsMutable();
        this.capabilities_.remove(i);
    }

    @Override
    public final boolean hasRtp() {
        return this.rtp_ != null;
    }

    @Override
    public final RtpConfig getRtp() {
        RtpConfig rtpConfig = this.rtp_;
        return rtpConfig == null ? RtpConfig.getDefaultInstance() : rtpConfig;
    }

    private void setRtp(RtpConfig rtpConfig) {
        rtpConfig.getClass();
        this.rtp_ = rtpConfig;
    }

    private void mergeRtp(RtpConfig rtpConfig) {
        rtpConfig.getClass();
        RtpConfig rtpConfig2 = this.rtp_;
        if (rtpConfig2 == null || rtpConfig2 == RtpConfig.getDefaultInstance()) {
            this.rtp_ = rtpConfig;
        } else {
            this.rtp_ = (RtpConfig) ((RtpConfig.Builder) RtpConfig.newBuilder(this.rtp_).mergeFrom(rtpConfig)).buildPartial();
        }
    }

    private void clearRtp() {
        this.rtp_ = null;
    }

    public static StartAudioRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void setProtocolVersionOf(StartAudioRequest startAudioRequest, int i) {
        startAudioRequest.setProtocolVersion(i);
    }

    public static void clearProtocolVersionOf(StartAudioRequest startAudioRequest) {
        startAudioRequest.clearProtocolVersion();
    }

    public static void setRequestNonceOf(StartAudioRequest startAudioRequest, int i) {
        startAudioRequest.setRequestNonce(i);
    }

    public static void clearRequestNonceOf(StartAudioRequest startAudioRequest) {
        startAudioRequest.clearRequestNonce();
    }

    public static void addAllCapabilitiesTo(StartAudioRequest startAudioRequest, Iterable iterable) {
        startAudioRequest.addAllCapabilities(iterable);
    }

    public static void clearCapabilitiesOf(StartAudioRequest startAudioRequest) {
        startAudioRequest.clearCapabilities();
    }

    public static void setRtpOf(StartAudioRequest startAudioRequest, RtpConfig rtpConfig) {
        startAudioRequest.setRtp(rtpConfig);
    }

    public static void mergeRtpInto(StartAudioRequest startAudioRequest, RtpConfig rtpConfig) {
        startAudioRequest.mergeRtp(rtpConfig);
    }

    public static void clearRtpOf(StartAudioRequest startAudioRequest) {
        startAudioRequest.clearRtp();
    }

    public static void setCapabilityAt(StartAudioRequest startAudioRequest, int i, AudioCapability audioCapability) {
        startAudioRequest.setCapabilities(i, audioCapability);
    }

    public static void addCapabilityTo(StartAudioRequest startAudioRequest, AudioCapability audioCapability) {
        startAudioRequest.addCapabilities(audioCapability);
    }

    public static void addCapabilityAt(StartAudioRequest startAudioRequest, int i, AudioCapability audioCapability) {
        startAudioRequest.addCapabilities(i, audioCapability);
    }

    public static void removeCapabilityAt(StartAudioRequest startAudioRequest, int i) {
        startAudioRequest.removeCapabilities(i);
    }

    public static StartAudioRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StartAudioRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StartAudioRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static StartAudioRequest parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (StartAudioRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static StartAudioRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StartAudioRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static StartAudioRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (StartAudioRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static StartAudioRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StartAudioRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static StartAudioRequest parseFrom(CodedInputStream codedInput) throws InvalidProtocolBufferException {
        return (StartAudioRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput);
    }

    public static StartAudioRequest parseFrom(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StartAudioRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput, extensionRegistry);
    }

    public static StartAudioRequest parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (StartAudioRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static StartAudioRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StartAudioRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static StartAudioRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (StartAudioRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static StartAudioRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (StartAudioRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static StartAudioRequest parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StartAudioRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static Builder newBuilder(StartAudioRequest startAudioRequest) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(startAudioRequest);
    }
}
