package app.dwa;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

public final class AppSessionInfo extends GeneratedMessageLite<AppSessionInfo, AppSessionInfoBuilder> implements MessageLiteOrBuilder {
    public static final int APP_ID_FIELD_NUMBER = 1;
    public static final int DWA_PACKAGE_NAME_FIELD_NUMBER = 6;
    public static final int IS_DEV_MODE_FIELD_NUMBER = 4;
    private static volatile Parser<AppSessionInfo> PARSER = null;
    public static final int PLATFORM_FIELD_NUMBER = 7;
    public static final int SDK_VERSION_FIELD_NUMBER = 8;
    public static final int SESSION_ID_FIELD_NUMBER = 2;
    public static final int SESSION_NAME_FIELD_NUMBER = 3;
    public static final int USES_DAM_FIELD_NUMBER = 5;
    private static final AppSessionInfo DEFAULT_INSTANCE = new AppSessionInfo();
    private boolean isDevMode_;
    private int platform_;
    private boolean usesDam_;
    private String appId_ = "";
    private String sessionId_ = "";
    private String sessionName_ = "";
    private String dwaPackageName_ = "";
    private String sdkVersion_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(AppSessionInfo.class, DEFAULT_INSTANCE);
    }

    public static void setAppId(AppSessionInfo appSessionInfo, String appId) {
        appSessionInfo.getClass();
        appSessionInfo.appId_ = appId;
    }

    public static void setDwaPackageName(AppSessionInfo appSessionInfo, String dwaPackageName) {
        appSessionInfo.getClass();
        appSessionInfo.dwaPackageName_ = dwaPackageName;
    }

    public static void setIsDevMode(AppSessionInfo appSessionInfo, boolean devMode) {
        appSessionInfo.isDevMode_ = devMode;
    }

    public static void setPlatformAndroid(AppSessionInfo appSessionInfo) {
        appSessionInfo.getClass();
        Platform unrecognized = Platform.UNRECOGNIZED;
        Platform android = Platform.PLATFORM_ANDROID;
        if (android == unrecognized) {
            android.getClass();
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        appSessionInfo.platform_ = android.code;
    }

    public static void setSdkVersion(AppSessionInfo appSessionInfo, String sdkVersion) {
        appSessionInfo.getClass();
        sdkVersion.getClass();
        appSessionInfo.sdkVersion_ = sdkVersion;
    }

    public static void setSessionId(AppSessionInfo appSessionInfo, String sessionId) {
        appSessionInfo.getClass();
        appSessionInfo.sessionId_ = sessionId;
    }

    public static void setSessionName(AppSessionInfo appSessionInfo, String sessionName) {
        appSessionInfo.getClass();
        appSessionInfo.sessionName_ = sessionName;
    }

    public static void setUsesDam(AppSessionInfo appSessionInfo) {
        appSessionInfo.usesDam_ = true;
    }

    public static AppSessionInfoBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static AppSessionInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (AppSessionInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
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
                Object[] fields = {"appId_", "sessionId_", "sessionName_", "isDevMode_", "usesDam_", "dwaPackageName_", "platform_", "sdkVersion_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\b\0\0\u0001\b\b\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0007\u0005\u0007\u0006\u0208\u0007\f\b\u0208", fields);
            case 3:
                return new AppSessionInfo();
            case 4:
                return new AppSessionInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<AppSessionInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (AppSessionInfo.class) {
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

    public final String getAppId() {
        return this.appId_;
    }

    public final String getSessionId() {
        return this.sessionId_;
    }

    public final String getSessionName() {
        return this.sessionName_;
    }

    public final boolean getUsesDam() {
        return this.usesDam_;
    }
}
