package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class StreamStopRequest extends GeneratedMessageLite implements StreamStopRequestOrBuilder {
    private static final StreamStopRequest DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        StreamStopRequest defaultInstance = new StreamStopRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(StreamStopRequest.class, defaultInstance);
    }

    private StreamStopRequest() {
    }

    public static StreamStopRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static StreamStopRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (StreamStopRequest)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static StreamStopRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (StreamStopRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StreamStopRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder(StreamStopRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static StreamStopRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamStopRequest)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StreamStopRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamStopRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StreamStopRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (StreamStopRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StreamStopRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamStopRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StreamStopRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (StreamStopRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StreamStopRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamStopRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StreamStopRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (StreamStopRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StreamStopRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamStopRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StreamStopRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (StreamStopRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StreamStopRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamStopRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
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
                return GeneratedMessageLite.newMessageInfo(StreamStopRequest.DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 3: {
                return new StreamStopRequest();
            }
            case 4: {
                return new Builder(0);
            }
            case 5: {
                return StreamStopRequest.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = StreamStopRequest.PARSER;
                if(parser == null) {
                    Class lock = StreamStopRequest.class;
                    synchronized(lock) {
                        parser = StreamStopRequest.PARSER;
                        if(parser == null) {
                            StreamStopRequest.PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }

                return parser;
            }
        }

        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements StreamStopRequestOrBuilder {
        private Builder() {
            super(StreamStopRequest.defaultInstance());
        }

        public Builder(int i) {
            this();
        }
    }

}
