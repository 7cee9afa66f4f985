package app.dwa;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

public final class Session extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int SESSION_ID_FIELD_NUMBER = 1;
    public static final int STATUS_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    private int status_;
    private static final Session DEFAULT_INSTANCE = new Session();
    private String sessionId_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(Session.class, DEFAULT_INSTANCE);
    }

    public static void setSessionId(Session session, String value) {
        value.getClass();
        session.sessionId_ = value;
    }

    public static SessionBuilder newSessionBuilder() {
        return (SessionBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Session parseSession(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (SessionSwitchMap.SWITCH_MAP[method.ordinal()]) {
            case 1:
                return new Session();
            case 2:
                return new SessionBuilder(DEFAULT_INSTANCE);
            case 3:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\f", new Object[]{"sessionId_", "status_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Session.class) {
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

    public final String getSessionId() {
        return this.sessionId_;
    }

    public final SessionStatus getStatus() {
        int status = this.status_;
        SessionStatus sessionStatus = null;
        if (status != 0) {
            if (status == 1) {
                sessionStatus = SessionStatus.ERROR_REQUESTED_SESSION_NOT_AVAILABLE;
            }
        } else {
            sessionStatus = SessionStatus.SUCCESS;
        }
        return sessionStatus == null ? SessionStatus.UNRECOGNIZED : sessionStatus;
    }
}
