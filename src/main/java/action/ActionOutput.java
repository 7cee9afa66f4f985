package action;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ActionOutput extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int ACTIONOUTPUT_FIELD_NUMBER = 1;
    private static final ActionOutput DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    private String actionOutput_ = "";

    static {
        ActionOutput actionOutput = new ActionOutput();
        DEFAULT_INSTANCE = actionOutput;
        GeneratedMessageLite.registerDefaultInstance(ActionOutput.class, actionOutput);
    }

    public static void setActionOutput(ActionOutput actionOutput, String str) {
        actionOutput.getClass();
        actionOutput.actionOutput_ = str;
    }

    public static ActionOutputBuilder newBuilder() {
        return (ActionOutputBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"actionOutput_"});
            case 3:
                return new ActionOutput();
            case 4:
                return new ActionOutputBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ActionOutput.class) {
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
}
