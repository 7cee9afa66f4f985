/*
 * Represents a message without fields; parseEmpty runs a buffer through the parser to check it.
 * The protobuf runtime reaches the class through dynamicMethod, whose case number comes from
 * EmptyMessageTwoSwitchMap. The shared DEFAULT_INSTANCE, registered when the class loads, backs
 * the builder, the message info and the lazily created parser.
 */
package app.dwa;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

public final class EmptyMessageTwo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    private static final EmptyMessageTwo DEFAULT_INSTANCE = new EmptyMessageTwo();

    static {
        // DEFAULT_INSTANCE is declared above this block, so it is already constructed when it is
        // registered.
        GeneratedMessageLite.registerDefaultInstance(EmptyMessageTwo.class, DEFAULT_INSTANCE);
    }

    // Parses the data and discards the result.
    public static void parseEmpty(ByteBuffer data) throws InvalidProtocolBufferException {
        // Callers learn only whether the bytes were well formed: malformed input throws
        // InvalidProtocolBufferException.
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (EmptyMessageTwoSwitchMap.SWITCH_MAP[method.ordinal()]) {
            case 1:
                return new EmptyMessageTwo();
            case 2:
                // No fields or setters are declared here, so the shared messages.MessageBuilder
                // is returned.
                return new messages.MessageBuilder(DEFAULT_INSTANCE);
            case 3:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser parser = PARSER;
                if (parser == null) {
                    // PARSER is volatile, and the repeat read under the class lock keeps a second
                    // parser from replacing the first.
                    synchronized (EmptyMessageTwo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                // Case 6 always answers 1, and case 7 returns null without using its arguments.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
