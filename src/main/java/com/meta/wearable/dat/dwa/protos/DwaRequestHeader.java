package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DwaRequestHeader extends GeneratedMessageLite implements DwaRequestHeaderOrBuilder {
    public static final int CAPABILITY_FIELD_NUMBER = 3;
    public static final int MESSAGE_ID_FIELD_NUMBER = 2;
    public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
    public static final int TIMESTAMP_MS_FIELD_NUMBER = 4;
    private static final DwaRequestHeader DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int capability_;
    private int protocolVersion_;
    private long timestampMs_;
    private String messageId_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder implements DwaRequestHeaderOrBuilder {
        private Builder() {
            super(DwaRequestHeader.DEFAULT_INSTANCE);
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaRequestHeaderOrBuilder
        public final int getProtocolVersion() {
            return ((DwaRequestHeader) this.instance).getProtocolVersion();
        }

        public final Builder setProtocolVersion(int value) {
            copyOnWrite();
            ((DwaRequestHeader) this.instance).setProtocolVersion(value);
            return this;
        }

        public final Builder clearProtocolVersion() {
            copyOnWrite();
            ((DwaRequestHeader) this.instance).clearProtocolVersion();
            return this;
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaRequestHeaderOrBuilder
        public final String getMessageId() {
            return ((DwaRequestHeader) this.instance).getMessageId();
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaRequestHeaderOrBuilder
        public final ByteString getMessageIdBytes() {
            return ((DwaRequestHeader) this.instance).getMessageIdBytes();
        }

        public final Builder setMessageId(String value) {
            copyOnWrite();
            ((DwaRequestHeader) this.instance).setMessageId(value);
            return this;
        }

        public final Builder setMessageIdBytes(ByteString value) {
            copyOnWrite();
            ((DwaRequestHeader) this.instance).setMessageIdBytes(value);
            return this;
        }

        public final Builder clearMessageId() {
            copyOnWrite();
            ((DwaRequestHeader) this.instance).clearMessageId();
            return this;
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaRequestHeaderOrBuilder
        public final int getCapabilityValue() {
            return ((DwaRequestHeader) this.instance).getCapabilityValue();
        }

        public final Builder setCapabilityValue(int value) {
            copyOnWrite();
            ((DwaRequestHeader) this.instance).setCapabilityValue(value);
            return this;
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaRequestHeaderOrBuilder
        public final Capability getCapability() {
            return ((DwaRequestHeader) this.instance).getCapability();
        }

        public final Builder setCapability(Capability value) {
            copyOnWrite();
            ((DwaRequestHeader) this.instance).setCapability(value);
            return this;
        }

        public final Builder clearCapability() {
            copyOnWrite();
            ((DwaRequestHeader) this.instance).clearCapability();
            return this;
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaRequestHeaderOrBuilder
        public final long getTimestampMs() {
            return ((DwaRequestHeader) this.instance).getTimestampMs();
        }

        public final Builder setTimestampMs(long value) {
            copyOnWrite();
            ((DwaRequestHeader) this.instance).setTimestampMs(value);
            return this;
        }

        public final Builder clearTimestampMs() {
            copyOnWrite();
            ((DwaRequestHeader) this.instance).clearTimestampMs();
            return this;
        }

        public Builder(int marker) {
            this();
        }
    }

    static {
        DwaRequestHeader dwaRequestHeader = new DwaRequestHeader();
        DEFAULT_INSTANCE = dwaRequestHeader;
        GeneratedMessageLite.registerDefaultInstance(DwaRequestHeader.class, dwaRequestHeader);
    }

    private DwaRequestHeader() {
    }

    @Override // com.meta.wearable.dat.dwa.protos.DwaRequestHeaderOrBuilder
    public final int getProtocolVersion() {
        return this.protocolVersion_;
    }

    private void setProtocolVersion(int value) {
        this.protocolVersion_ = value;
    }

    private void clearProtocolVersion() {
        this.protocolVersion_ = 0;
    }

    @Override // com.meta.wearable.dat.dwa.protos.DwaRequestHeaderOrBuilder
    public final String getMessageId() {
        return this.messageId_;
    }

    @Override // com.meta.wearable.dat.dwa.protos.DwaRequestHeaderOrBuilder
    public final ByteString getMessageIdBytes() {
        return ByteString.copyFromUtf8(this.messageId_);
    }

    private void setMessageId(String value) {
        value.getClass();
        this.messageId_ = value;
    }

    private void setMessageIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.messageId_ = value.toStringUtf8();
    }

    private void clearMessageId() {
        this.messageId_ = getDefaultInstance().getMessageId();
    }

    @Override // com.meta.wearable.dat.dwa.protos.DwaRequestHeaderOrBuilder
    public final int getCapabilityValue() {
        return this.capability_;
    }

    private void setCapabilityValue(int value) {
        this.capability_ = value;
    }

    @Override // com.meta.wearable.dat.dwa.protos.DwaRequestHeaderOrBuilder
    public final Capability getCapability() {
        Capability result = Capability.forNumber(this.capability_);
        return result == null ? Capability.UNRECOGNIZED : result;
    }

    private void setCapability(Capability value) {
        this.capability_ = value.getNumber();
    }

    private void clearCapability() {
        this.capability_ = 0;
    }

    @Override // com.meta.wearable.dat.dwa.protos.DwaRequestHeaderOrBuilder
    public final long getTimestampMs() {
        return this.timestampMs_;
    }

    private void setTimestampMs(long value) {
        this.timestampMs_ = value;
    }

    private void clearTimestampMs() {
        this.timestampMs_ = 0;
    }

    public static DwaRequestHeader parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DwaRequestHeader parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DwaRequestHeader parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DwaRequestHeader parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DwaRequestHeader parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DwaRequestHeader parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DwaRequestHeader parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DwaRequestHeader parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DwaRequestHeader parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DwaRequestHeader parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DwaRequestHeader parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DwaRequestHeader parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DwaRequestHeader prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    // Runtime hooks of the lite message, selected by the ordinal of the requested operation.
    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"protocolVersion_", "messageId_", "capability_", "timestampMs_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\f\u0004\u0002", objects);
            case 3:
                return new DwaRequestHeader();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DwaRequestHeader.class) {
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

    public static DwaRequestHeader getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
