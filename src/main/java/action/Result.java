package action;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Result extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int ERRORCODE_FIELD_NUMBER = 3;
    public static final int FAILUREDESCRIPTION_FIELD_NUMBER = 2;
    private static final Result DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int RESULTCODE_FIELD_NUMBER = 1;
    private String errorCode_ = "";
    private String failureDescription_ = "";
    private int resultCode_;

    static {
        Result result = new Result();
        DEFAULT_INSTANCE = result;
        GeneratedMessageLite.registerDefaultInstance(Result.class, result);
    }

    public static void setResultCode(Result result, ResultCode resultCode) {
        result.getClass();
        if (resultCode == ResultCode.UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        result.resultCode_ = resultCode.number;
    }

    public static Result getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ResultBuilder newBuilder() {
        return (ResultBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\u0208\u0003\u0208", new Object[]{"resultCode_", "failureDescription_", "errorCode_"});
            case 3:
                return new Result();
            case 4:
                return new ResultBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Result.class) {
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

    public final ResultCode getResultCode() {
        ResultCode resultCode;
        int i = this.resultCode_;
        if (i == 0) {
            resultCode = ResultCode.SUCCESS;
        } else if (i == 1) {
            resultCode = ResultCode.FAILURE;
        } else if (i != 2) {
            resultCode = null;
        } else {
            resultCode = ResultCode.RECEIVED;
        }
        return resultCode == null ? ResultCode.UNRECOGNIZED : resultCode;
    }
}
