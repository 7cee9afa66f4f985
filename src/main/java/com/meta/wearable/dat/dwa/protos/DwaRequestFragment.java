package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DwaRequestFragment extends GeneratedMessageLite implements DwaRequestFragmentOrBuilder {
    public static final int CAPABILITY_PAYLOAD_CHUNK_FIELD_NUMBER = 1;
    private static final DwaRequestFragment DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private ByteString capabilityPayloadChunk_ = ByteString.EMPTY;

    public static final class Builder extends GeneratedMessageLite.Builder implements DwaRequestFragmentOrBuilder {
        private Builder() {
            super(DwaRequestFragment.DEFAULT_INSTANCE);
        }

        @Override
        // com.meta.wearable.dat.dwa.protos.DwaRequestFragmentOrBuilder
        public final ByteString getCapabilityPayloadChunk() {
            return ((DwaRequestFragment) this.instance).getCapabilityPayloadChunk();
        }

        public final Builder setCapabilityPayloadChunk(ByteString value) {
            copyOnWrite();
            ((DwaRequestFragment) this.instance).setCapabilityPayloadChunk(value);
            return this;
        }

        public final Builder clearCapabilityPayloadChunk() {
            copyOnWrite();
            ((DwaRequestFragment) this.instance).clearCapabilityPayloadChunk();
            return this;
        }

        public Builder(int marker) {
            this();
        }
    }

    static {
        DwaRequestFragment dwaRequestFragment = new DwaRequestFragment();
        DEFAULT_INSTANCE = dwaRequestFragment;
        GeneratedMessageLite.registerDefaultInstance(DwaRequestFragment.class, dwaRequestFragment);
    }

    private DwaRequestFragment() {
    }

    @Override
    // com.meta.wearable.dat.dwa.protos.DwaRequestFragmentOrBuilder
    public final ByteString getCapabilityPayloadChunk() {
        return this.capabilityPayloadChunk_;
    }

    private void setCapabilityPayloadChunk(ByteString value) {
        value.getClass();
        this.capabilityPayloadChunk_ = value;
    }

    private void clearCapabilityPayloadChunk() {
        this.capabilityPayloadChunk_ = getDefaultInstance().getCapabilityPayloadChunk();
    }

    public static DwaRequestFragment parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DwaRequestFragment parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DwaRequestFragment parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DwaRequestFragment parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DwaRequestFragment parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DwaRequestFragment parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DwaRequestFragment parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DwaRequestFragment parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DwaRequestFragment parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DwaRequestFragment parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DwaRequestFragment parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DwaRequestFragment parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DwaRequestFragment prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    // Runtime hooks of the lite message, selected by the ordinal of the requested operation.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"capabilityPayloadChunk_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n", objects);
            case 3:
                return new DwaRequestFragment();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DwaRequestFragment.class) {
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

    public static DwaRequestFragment getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
