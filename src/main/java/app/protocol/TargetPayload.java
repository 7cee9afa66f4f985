package app.protocol;

import com.facebook.wearable.datax.util.ByteBufferInputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import messages.MessageBuilder;

public final class TargetPayload extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public TargetPayload() {
        this.target_ = ByteString.EMPTY;
    }

    public static TargetPayload fromStream(ByteBufferInputStream byteBufferInputStream) throws InvalidProtocolBufferException {
        return (TargetPayload) parseFrom(DEFAULT_INSTANCE, byteBufferInputStream);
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
                Object[] objects = new Object[]{
                        "target_",
                };
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n",
                        objects);

            case 3:
                return new TargetPayload();

            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser visitor = PARSER;
                if (visitor == null) {
                    Parser value;
                    synchronized (TargetPayload.class) {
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

    private ByteString target_;
    private static final TargetPayload DEFAULT_INSTANCE;

    public final ByteString getTarget() {
        return this.target_;
    }

    public static final int TARGET_FIELD_NUMBER = 1;

    static {
        TargetPayload defaultInstance = new TargetPayload();
        registerDefaultInstance(TargetPayload.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;

    }
}
