package app.dwa;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

public final class BundleInfo extends GeneratedMessageLite<BundleInfo, BundleInfoBuilder> implements MessageLiteOrBuilder {
    public static final int BUNDLE_IDENTIFIER_FIELD_NUMBER = 2;
    private static volatile Parser<BundleInfo> PARSER = null;
    public static final int SESSION_ID_FIELD_NUMBER = 1;
    private static final BundleInfo DEFAULT_INSTANCE = new BundleInfo();
    private String sessionId_ = "";
    private String bundleIdentifier_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(BundleInfo.class, DEFAULT_INSTANCE);
    }

    public static void setSessionId(BundleInfo bundleInfo, String sessionId) {
        bundleInfo.getClass();
        sessionId.getClass();
        bundleInfo.sessionId_ = sessionId;
    }

    public static BundleInfoBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static BundleInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (BundleInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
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
                Object[] fields = {"sessionId_", "bundleIdentifier_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0208", fields);
            case 3:
                return new BundleInfo();
            case 4:
                return new BundleInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<BundleInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (BundleInfo.class) {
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
