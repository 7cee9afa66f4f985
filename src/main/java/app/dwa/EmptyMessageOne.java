/*
 * Models a message with no fields, so its bytes can be checked by parsing alone. One default
 * instance is created and registered with the protobuf runtime at class load. dynamicMethod
 * answers the runtime's requests for a new instance, builder, message info, default instance or
 * parser, choosing the case through EmptyMessageOneSwitchMap.
 */
package app.dwa;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

public final class EmptyMessageOne extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    private static final EmptyMessageOne DEFAULT_INSTANCE = new EmptyMessageOne();

    static {
        // This block runs after DEFAULT_INSTANCE is assigned, because static initializers run in
        // textual order, so the registry never receives null.
        GeneratedMessageLite.registerDefaultInstance(EmptyMessageOne.class, DEFAULT_INSTANCE);
    }

    public static EmptyMessageOne defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Parses the data and discards the result.
    public static void parseEmpty(ByteBuffer data) throws InvalidProtocolBufferException {
        // The only thing a caller can observe is whether malformed bytes make this throw
        // InvalidProtocolBufferException.
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (EmptyMessageOneSwitchMap.SWITCH_MAP[method.ordinal()]) {
            case 1:
                return new EmptyMessageOne();
            case 2:
                // This class declares no fields or setters; the shared messages.MessageBuilder is
                // returned.
                return new messages.MessageBuilder(DEFAULT_INSTANCE);
            case 3:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser parser = PARSER;
                // Checking PARSER outside the lock keeps later calls lock-free; the second read
                // inside the lock ensures two racing threads create only one parser.
                if (parser == null) {
                    synchronized (EmptyMessageOne.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
