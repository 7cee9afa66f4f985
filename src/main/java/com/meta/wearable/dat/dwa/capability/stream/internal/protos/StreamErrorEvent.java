package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public
final class StreamErrorEvent
extends GeneratedMessageLite<StreamErrorEvent, StreamErrorEvent.Builder> implements
        StreamErrorEventOrBuilder {
    private StreamErrorEvent() {
        message_ = "";
    }

    /* (non-Javadoc)
     * @see com.google.protobuf.GeneratedMessageLite#dynamicMethod(
     *     com.google.protobuf.GeneratedMessageLite.MethodToInvoke, java.lang.Object, java.lang.Object)
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Cases are the ordinals of MethodToInvoke.
        switch (method.ordinal()) {
            case 4: {
                return new Builder(0);
            }
            case 2: {
                Object[] objects = new Object[] {
                  "code_",
                  "message_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                return new StreamErrorEvent();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6:
                {
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (StreamErrorEvent.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 1: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final int CODE_FIELD_NUMBER = 1;
    public static void clearCodeOf(StreamErrorEvent instance)
    {
        instance.clearCode();
    }

    private void clearCode()
    {
        {
            code_ = 0;
        }
    }

    /**
     * <code>.StreamErrorCode code = 1;</code>
     *
     * @return The code.
     */
        public StreamErrorCode getCode()
        {
            StreamErrorCode result = StreamErrorCode.forNumber(code_);
            return result == null ? StreamErrorCode.UNRECOGNIZED : result;
        }

    /**
     * <code>.StreamErrorCode code = 1;</code>
     *
     * @return The enum numeric value on the wire for code.
     */
        public int getCodeValue()
        {
            return code_;
        }

    public static void setCodeOf(
            StreamErrorEvent instance,
            StreamErrorCode value)
    {
        instance.setCode(value);
    }

    private void setCode(
            StreamErrorCode value)
    {
        code_ = value.getNumber();
    }

    /**
     * <code>.StreamErrorCode code = 1;</code>
     */
        public static void setCodeValueOf(
                StreamErrorEvent instance,
                int value)
        {
            instance.setCodeValue(value);
        }

    private void setCodeValue(
            int value) {
        code_ = value;
    }

    public static final int MESSAGE_FIELD_NUMBER = 2;
    private String message_;
    /**
     * <code>string message = 2;</code>
     *
     * @return The message.
     */
    public String getMessage() {
        return message_;
    }
    /**
     * <code>string message = 2;</code>
     *
     * @return The bytes for message.
     */
        public ByteString
        getMessageBytes() {
            return ByteString.copyFromUtf8(message_);
        }

    public static void clearMessageOf(StreamErrorEvent instance)
    {
        instance.clearMessage();
    }

    private void clearMessage()
    {
        {
            message_ = getDefaultInstance().getMessage();
        }
    }

    public static void setMessageOf(
            StreamErrorEvent instance,
            String value)
    {
        instance.setMessage(value);
    }

    private void setMessage(
            String value)
    {
        value.getClass();
        {
            message_ = value;
        }
    }

    /**
     * <code>string message = 2;</code>
     */
        public static void setMessageBytesOf(
                StreamErrorEvent instance, ByteString value) {
            instance.setMessageBytes(value);
        }
    private void setMessageBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        message_ = value.toStringUtf8();
    }

    public static StreamErrorEvent getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    

    public static com.google.protobuf.Parser<StreamErrorEvent> parser()
    {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static
    StreamErrorEvent
    parseFrom(
            ByteBuffer data) throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static
    StreamErrorEvent
    parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StreamErrorEvent parseFrom(byte[] data) throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StreamErrorEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StreamErrorEvent parseDelimitedFrom(
            InputStream input) throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static
     StreamErrorEvent
    parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StreamErrorEvent parseFrom(
            ByteString data) throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StreamErrorEvent parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StreamErrorEvent parseFrom(InputStream input) throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StreamErrorEvent parseFrom(InputStream input,
                                             ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }


    public static StreamErrorEvent parseFrom(CodedInputStream input) throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StreamErrorEvent parseFrom(CodedInputStream input,
                                             ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder
    newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(StreamErrorEvent instance) {
        return DEFAULT_INSTANCE.createBuilder(instance);
    }

    /**
     * Protobuf type {@code StreamErrorEvent}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<StreamErrorEvent, Builder> implements
            StreamErrorEventOrBuilder {
        private Builder() {
            super(StreamErrorEvent.defaultInstance());
        }

        public Builder(int unused) {
            this();
        }

        /**
         * <code>.StreamErrorCode code = 1;</code>
         *
         * @return The enum numeric value on the wire for code.
         */
        public int getCodeValue() {
            return instance.getCodeValue();
        }
        /**
         * <code>.StreamErrorCode code = 1;</code>
         *
         * @param value The enum numeric value on the wire for code to set.
         * @return This builder for chaining.
         */
        public Builder setCodeValue(int value) {
            copyOnWrite();
            StreamErrorEvent.setCodeValueOf(instance, value);
            return this;
        }
        /**
         * <code>.StreamErrorCode code = 1;</code>
         *
         * @return The code.
         */
        public StreamErrorCode
        getCode() {
            return instance.getCode();
        }
        /**
         * <code>.StreamErrorCode code = 1;</code>
         *
         * @param value The code to set.
         * @return This builder for chaining.
         */
        public Builder setCode(StreamErrorCode value) {
            copyOnWrite();
            StreamErrorEvent.setCodeOf(instance, value);
            return this;
        }
        public Builder clearCode() {
            copyOnWrite();
            StreamErrorEvent.clearCodeOf(instance);
            return this;
        }


        /**
         * <code>string message = 2;</code>
         *
         * @return The message.
         */
        public String
        getMessage() {
            return instance.getMessage();
        }
            /**
             * <code>string message = 2;</code>
             *
             * @return The bytes for message.
             */
            public ByteString
            getMessageBytes() {
                return instance.getMessageBytes();
            }

    
        public Builder setMessage(String value) {
            copyOnWrite();
            StreamErrorEvent.setMessageOf(instance, value);
            return this;
        }
            /**
             * <code>string message = 2;</code>
             */
            public Builder setMessageBytes(ByteString value) {
                copyOnWrite();
                StreamErrorEvent.setMessageBytesOf(instance, value);
                return this;
            }
        public Builder clearMessage() {
            copyOnWrite();
            StreamErrorEvent.clearMessageOf(instance);
            return this;
        }
    }

    
    /** A StreamErrorCode enum value that represents the error code. */
    private int code_;
    private static volatile Parser PARSER;

    private
    static
    final
    StreamErrorEvent DEFAULT_INSTANCE;
    static {
        StreamErrorEvent defaultInstance = new StreamErrorEvent();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite
                .registerDefaultInstance(StreamErrorEvent.class, defaultInstance);
    }
    
    public static StreamErrorEvent defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
