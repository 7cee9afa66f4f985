package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class StreamStartResponse extends GeneratedMessageLite implements StreamStartResponseOrBuilder {
    private static final StreamStartResponse DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int STARTED_FIELD_NUMBER = 1;
    private boolean started_;

    static {
        StreamStartResponse defaultInstance = new StreamStartResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(StreamStartResponse.class, defaultInstance);
    }

    private StreamStartResponse() {
    }

    private void clearStarted() {
        this.started_ = false;
    }

    public static void clearStartedOf(StreamStartResponse response) {
        response.clearStarted();
    }

    public static StreamStartResponse defaultInstance() {
        return StreamStartResponse.DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder)StreamStartResponse.DEFAULT_INSTANCE.createBuilder();
    }

    public static StreamStartResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (StreamStartResponse)GeneratedMessageLite.parseDelimitedFrom(StreamStartResponse.DEFAULT_INSTANCE, input);
    }

    public static StreamStartResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (StreamStartResponse)GeneratedMessageLite.parseFrom(StreamStartResponse.DEFAULT_INSTANCE, data);
    }

    public static StreamStartResponse getDefaultInstance() {
        return StreamStartResponse.DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return StreamStartResponse.DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder(StreamStartResponse prototype) {
        return (Builder)StreamStartResponse.DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static StreamStartResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamStartResponse)GeneratedMessageLite.parseDelimitedFrom(StreamStartResponse.DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StreamStartResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamStartResponse)GeneratedMessageLite.parseFrom(StreamStartResponse.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StreamStartResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (StreamStartResponse)GeneratedMessageLite.parseFrom(StreamStartResponse.DEFAULT_INSTANCE, input);
    }

    public static StreamStartResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamStartResponse)GeneratedMessageLite.parseFrom(StreamStartResponse.DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StreamStartResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (StreamStartResponse)GeneratedMessageLite.parseFrom(StreamStartResponse.DEFAULT_INSTANCE, input);
    }

    public static StreamStartResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamStartResponse)GeneratedMessageLite.parseFrom(StreamStartResponse.DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StreamStartResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (StreamStartResponse)GeneratedMessageLite.parseFrom(StreamStartResponse.DEFAULT_INSTANCE, data);
    }

    public static StreamStartResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamStartResponse)GeneratedMessageLite.parseFrom(StreamStartResponse.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StreamStartResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (StreamStartResponse)GeneratedMessageLite.parseFrom(StreamStartResponse.DEFAULT_INSTANCE, data);
    }

    public static StreamStartResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamStartResponse)GeneratedMessageLite.parseFrom(StreamStartResponse.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    private void setStarted(boolean value) {
        this.started_ = value;
    }

    public static void setStartedOf(StreamStartResponse response, boolean value) {
        response.setStarted(value);
    }

    @Override  // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
        byte initialized = 1;
        switch(method.ordinal()) {
            case 0: {
                return initialized;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] values = new Object[1];
                values[0] = "started_";
                return GeneratedMessageLite.newMessageInfo(StreamStartResponse.DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", values);
            }
            case 3: {
                return new StreamStartResponse();
            }
            case 4: {
                return new Builder(0);
            }
            case 5: {
                return StreamStartResponse.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = StreamStartResponse.PARSER;
                if(parser == null) {
                    Class lock = StreamStartResponse.class;
                    synchronized(lock) {
                        parser = StreamStartResponse.PARSER;
                        if(parser == null) {
                            StreamStartResponse.PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }

                return parser;
            }
        }

        throw new UnsupportedOperationException();
    }

    public final boolean getStarted() {
        return this.started_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements StreamStartResponseOrBuilder {
        private Builder() {
            super(StreamStartResponse.defaultInstance());
        }

        public Builder(int i) {
            this();
        }

        public final Builder clearStarted() {
            this.copyOnWrite();
            StreamStartResponse.clearStartedOf((StreamStartResponse) this.instance);
            return this;
        }

        public final boolean getStarted() {
            return ((StreamStartResponse) this.instance).getStarted();
        }

        public final Builder setStarted(boolean value) {
            this.copyOnWrite();
            StreamStartResponse.setStartedOf((StreamStartResponse) this.instance, value);
            return this;
        }
    }

}
