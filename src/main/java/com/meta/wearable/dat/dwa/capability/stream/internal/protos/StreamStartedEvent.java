package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class StreamStartedEvent extends GeneratedMessageLite implements StreamStartedEventOrBuilder {
    private static final StreamStartedEvent DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        StreamStartedEvent defaultInstance = new StreamStartedEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(StreamStartedEvent.class, defaultInstance);
    }

    private StreamStartedEvent() {
    }

    public static StreamStartedEvent defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static StreamStartedEvent parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (StreamStartedEvent)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static StreamStartedEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (StreamStartedEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StreamStartedEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder(StreamStartedEvent prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static StreamStartedEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamStartedEvent)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StreamStartedEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamStartedEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StreamStartedEvent parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (StreamStartedEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StreamStartedEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamStartedEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StreamStartedEvent parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (StreamStartedEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StreamStartedEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamStartedEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StreamStartedEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (StreamStartedEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StreamStartedEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamStartedEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StreamStartedEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (StreamStartedEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StreamStartedEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamStartedEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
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
                return GeneratedMessageLite.newMessageInfo(StreamStartedEvent.DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 3: {
                return new StreamStartedEvent();
            }
            case 4: {
                return new Builder(0);
            }
            case 5: {
                return StreamStartedEvent.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = StreamStartedEvent.PARSER;
                if(parser == null) {
                    Class lock = StreamStartedEvent.class;
                    synchronized(lock) {
                        parser = StreamStartedEvent.PARSER;
                        if(parser == null) {
                            StreamStartedEvent.PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }

                return parser;
            }
        }

        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements StreamStartedEventOrBuilder {
        private Builder() {
            super(StreamStartedEvent.defaultInstance());
        }

        public Builder(int i) {
            this();
        }
    }

}
