package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class RemoveCapabilityResponse extends GeneratedMessageLite implements RemoveCapabilityResponseOrBuilder {
    private static final RemoveCapabilityResponse DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    public static final int REMOVED_FIELD_NUMBER = 1;
    private boolean removed_;

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RemoveCapabilityResponse parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (RemoveCapabilityResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RemoveCapabilityResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (RemoveCapabilityResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    private RemoveCapabilityResponse() {
    }

    private void clearRemoved() {
        this.removed_ = false;
    }

    public static void clearRemovedOf(RemoveCapabilityResponse response) {
        response.clearRemoved();
    }

    public static void setRemovedOf(RemoveCapabilityResponse response, boolean removed) {
        response.setRemoved(removed);
    }

    public static Builder newBuilder(RemoveCapabilityResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static RemoveCapabilityResponse defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RemoveCapabilityResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static RemoveCapabilityResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RemoveCapabilityResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static RemoveCapabilityResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RemoveCapabilityResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static RemoveCapabilityResponse parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return (RemoveCapabilityResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static RemoveCapabilityResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RemoveCapabilityResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static RemoveCapabilityResponse parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (RemoveCapabilityResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RemoveCapabilityResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RemoveCapabilityResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static RemoveCapabilityResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (RemoveCapabilityResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static RemoveCapabilityResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RemoveCapabilityResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static RemoveCapabilityResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (RemoveCapabilityResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static RemoveCapabilityResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RemoveCapabilityResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    private void setRemoved(boolean value) {
        this.removed_ = value;
    }

    @Override
    public final boolean getRemoved() {
        return this.removed_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements RemoveCapabilityResponseOrBuilder {
        private Builder() {
            super(RemoveCapabilityResponse.defaultInstance());
        }

        public Builder(int unused) {
            this();
        }

        @Override
        public final boolean getRemoved() {
            return ((RemoveCapabilityResponse) instance).getRemoved();
        }

        public final Builder clearRemoved() {
            copyOnWrite();
            clearRemovedOf((RemoveCapabilityResponse) instance);
            return this;
        }

        public final Builder setRemoved(boolean value) {
            copyOnWrite();
            setRemovedOf((RemoveCapabilityResponse) instance, value);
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
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", new Object[]{"removed_"});
            case 3:
                return new RemoveCapabilityResponse();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (RemoveCapabilityResponse.class) {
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

    static {
        RemoveCapabilityResponse instance = new RemoveCapabilityResponse();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(RemoveCapabilityResponse.class, instance);
    }
}
