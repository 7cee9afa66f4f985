package action;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

public final class Response extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int ACTIONOUTPUT_FIELD_NUMBER = 3;
    public static final int ACTIONRESULT_FIELD_NUMBER = 2;
    private static final Response DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int REQUESTID_FIELD_NUMBER = 1;
    private ActionOutput actionOutput_;
    private Result actionResult_;
    private String requestId_ = "";

    static {
        Response response = new Response();
        DEFAULT_INSTANCE = response;
        GeneratedMessageLite.registerDefaultInstance(Response.class, response);
    }

    public static void setActionOutput(Response response, ActionOutput actionOutput) {
        response.getClass();
        actionOutput.getClass();
        response.actionOutput_ = actionOutput;
    }

    public static void setActionResult(Response response, Result result) {
        response.getClass();
        result.getClass();
        response.actionResult_ = result;
    }

    public static void setRequestId(Response response, String str) {
        response.getClass();
        response.requestId_ = str;
    }

    public static ResponseBuilder newBuilder() {
        return (ResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Response parseResponse(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (Response) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\t\u0003\t", new Object[]{"requestId_", "actionResult_", "actionOutput_"});
            case 3:
                return new Response();
            case 4:
                return new ResponseBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Response.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final Result getActionResult() {
        Result result = this.actionResult_;
        return result == null ? Result.getDefaultInstance() : result;
    }

    public final String getRequestId() {
        return this.requestId_;
    }
}
