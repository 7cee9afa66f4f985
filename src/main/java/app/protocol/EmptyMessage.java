package app.protocol;

import com.facebook.wearable.datax.util.ByteBufferInputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import messages.MessageBuilder;

public final class EmptyMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static EmptyMessage fromStream(ByteBufferInputStream byteBufferInputStream) throws InvalidProtocolBufferException {
        return (EmptyMessage) parseFrom(DEFAULT_INSTANCE, byteBufferInputStream);
    }

    private static volatile Parser PARSER;

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        // Cases follow the ordinals of GeneratedMessageLite.MethodToInvoke.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;

            case 2:
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0000",
                        null);

            case 3:
                return new EmptyMessage();

            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser visitor = PARSER;
                if (visitor == null) {
                    Parser value;
                    synchronized (EmptyMessage.class) {
                        value = PARSER;
                        if (value == null) {
                            value = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = value;
                        }
                    }
                    return value;
                }
                return visitor;
        }
        throw new UnsupportedOperationException();
    }

    private static final EmptyMessage DEFAULT_INSTANCE;

    static {
        EmptyMessage defaultInstance = new EmptyMessage();
        registerDefaultInstance(EmptyMessage.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;

    }
}
