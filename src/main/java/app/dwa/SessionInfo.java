package app.dwa;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

public final class SessionInfo extends GeneratedMessageLite<SessionInfo, SessionInfoBuilder> implements MessageLiteOrBuilder {
    public static final int IS_DEV_MODE_FIELD_NUMBER = 2;
    private static volatile Parser<SessionInfo> PARSER = null;
    public static final int SESSION_ID_FIELD_NUMBER = 1;
    private static final SessionInfo DEFAULT_INSTANCE = new SessionInfo();
    private boolean isDevMode_;
    private String sessionId_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(SessionInfo.class, DEFAULT_INSTANCE);
    }

    public static void setSessionId(SessionInfo sessionInfo, String sessionId) {
        sessionId.getClass();
        sessionInfo.sessionId_ = sessionId;
    }

    public static SessionInfoBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static SessionInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (SessionInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    // Cases follow the ordinals of MethodToInvoke.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fields = {"sessionId_", "isDevMode_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0007", fields);
            case 3:
                return new SessionInfo();
            case 4:
                return new SessionInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<SessionInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (SessionInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        throw new UnsupportedOperationException();
    }

    public final String getSessionId() {
        return this.sessionId_;
    }
}
