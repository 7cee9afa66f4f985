package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class StreamStartRequest extends GeneratedMessageLite implements StreamStartRequestOrBuilder {
    private static final StreamStartRequest DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        StreamStartRequest defaultInstance = new StreamStartRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(StreamStartRequest.class, defaultInstance);
    }

    private StreamStartRequest() {
    }

    public static StreamStartRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static StreamStartRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (StreamStartRequest)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static StreamStartRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (StreamStartRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StreamStartRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder(StreamStartRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static StreamStartRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamStartRequest)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StreamStartRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamStartRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StreamStartRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (StreamStartRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StreamStartRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamStartRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StreamStartRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (StreamStartRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StreamStartRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamStartRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StreamStartRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (StreamStartRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StreamStartRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamStartRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StreamStartRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (StreamStartRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StreamStartRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamStartRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
        switch (method.ordinal()) {
            case 0: {
                byte initialized = 1;
                return initialized;
            }
            case 1: {
                return null;
            }
            case 2: {
                return GeneratedMessageLite.newMessageInfo(StreamStartRequest.DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 3: {
                return new StreamStartRequest();
            }
            case 4: {
                return new Builder(0);
            }
            case 5: {
                return StreamStartRequest.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = StreamStartRequest.PARSER;
                if(parser == null) {
                    Class lock = StreamStartRequest.class;
                    synchronized(lock) {
                        parser = StreamStartRequest.PARSER;
                        if(parser == null) {
                            StreamStartRequest.PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }

                return parser;
            }
        }

        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements StreamStartRequestOrBuilder {
        private Builder() {
            super(StreamStartRequest.defaultInstance());
        }

        public Builder(int i) {
            this();
        }
    }

}
