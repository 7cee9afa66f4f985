package app.dwa;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

public final class DwaStatus extends GeneratedMessageLite<DwaStatus, DwaStatusBuilder> implements MessageLiteOrBuilder {
    public static final int DWA_COMPATIBILITY_STATUS_FIELD_NUMBER = 6;
    public static final int DWA_LAUNCH_STATUS_FIELD_NUMBER = 5;
    public static final int DWA_VERSION_CODE_FIELD_NUMBER = 4;
    public static final int DWA_VERSION_NAME_FIELD_NUMBER = 3;
    private static volatile Parser<DwaStatus> PARSER = null;
    public static final int SESSION_ID_FIELD_NUMBER = 2;
    public static final int STATUS_FIELD_NUMBER = 1;
    private static final DwaStatus DEFAULT_INSTANCE = new DwaStatus();
    private int dwaCompatibilityStatus_;
    private int dwaLaunchStatus_;
    private long dwaVersionCode_;
    private int status_;
    private String sessionId_ = "";
    private String dwaVersionName_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(DwaStatus.class, DEFAULT_INSTANCE);
    }

    public static void setDwaCompatibilityStatus(DwaStatus dwaStatus, DwaCompatibility compatibility) {
        dwaStatus.getClass();
        if (compatibility == DwaCompatibility.UNRECOGNIZED) {
            compatibility.getClass();
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        dwaStatus.dwaCompatibilityStatus_ = compatibility.code;
    }

    public static void setDwaLaunchStatus(DwaStatus dwaStatus, DwaLaunchStatus launchStatus) {
        dwaStatus.getClass();
        if (launchStatus == DwaLaunchStatus.UNRECOGNIZED) {
            launchStatus.getClass();
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        dwaStatus.dwaLaunchStatus_ = launchStatus.code;
    }

    public static void setDefaultDwaVersionCode(DwaStatus dwaStatus) {
        dwaStatus.dwaVersionCode_ = 1L;
    }

    public static void setDwaVersionCode(DwaStatus dwaStatus, long dwaVersionCode) {
        dwaStatus.dwaVersionCode_ = dwaVersionCode;
    }

    public static void setDwaVersionName(DwaStatus dwaStatus, String dwaVersionName) {
        dwaStatus.getClass();
        dwaVersionName.getClass();
        dwaStatus.dwaVersionName_ = dwaVersionName;
    }

    public static void setSessionId(DwaStatus dwaStatus, String sessionId) {
        dwaStatus.getClass();
        sessionId.getClass();
        dwaStatus.sessionId_ = sessionId;
    }

    public static void setStatus(DwaStatus dwaStatus, ResultCode resultCode) {
        dwaStatus.getClass();
        if (resultCode == ResultCode.UNRECOGNIZED) {
            resultCode.getClass();
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        dwaStatus.status_ = resultCode.code;
    }

    public static DwaStatusBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static DwaStatus parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (DwaStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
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
                Object[] fields = {"status_", "sessionId_", "dwaVersionName_", "dwaVersionCode_", "dwaLaunchStatus_", "dwaCompatibilityStatus_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0006\0\0\u0001\u0006\u0006\0\0\0\u0001\f\u0002\u0208\u0003\u0208\u0004\u0002\u0005\f\u0006\f", fields);
            case 3:
                return new DwaStatus();
            case 4:
                return new DwaStatusBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<DwaStatus> parser = PARSER;
                if (parser == null) {
                    synchronized (DwaStatus.class) {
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

    public final DwaCompatibility getDwaCompatibilityStatus() {
        int value = this.dwaCompatibilityStatus_;
        DwaCompatibility compatibility = value != 0 ? value != 1 ? value != 2 ? null : DwaCompatibility.DWA_COMPATIBILITY_OUT_OF_STU_RANGE : DwaCompatibility.DWA_COMPATIBILITY_IN_RANGE : DwaCompatibility.DWA_COMPATIBILITY_UNSPECIFIED;
        return compatibility == null ? DwaCompatibility.UNRECOGNIZED : compatibility;
    }

    public final DwaLaunchStatus getDwaLaunchStatus() {
        int value = this.dwaLaunchStatus_;
        DwaLaunchStatus launchStatus = value != 0 ? value != 1 ? value != 2 ? value != 4 ? null : DwaLaunchStatus.DWA_LAUNCH_FAILED : DwaLaunchStatus.DWA_NOT_REQUESTED : DwaLaunchStatus.DWA_LAUNCHED : DwaLaunchStatus.UNSPECIFIED;
        return launchStatus == null ? DwaLaunchStatus.UNRECOGNIZED : launchStatus;
    }

    public final long getDwaVersionCode() {
        return this.dwaVersionCode_;
    }

    public final String getDwaVersionName() {
        return this.dwaVersionName_;
    }

    public final String getSessionId() {
        return this.sessionId_;
    }

    public final ResultCode getStatus() {
        int value = this.status_;
        ResultCode resultCode = value != 0 ? value != 1 ? value != 2 ? value != 3 ? null : ResultCode.ERROR_INSUFFICIENT_SDK_VERSION : ResultCode.ERROR_DEVICE_UNAVAILABLE : ResultCode.ERROR_UNAUTHORIZED : ResultCode.SUCCESS;
        return resultCode == null ? ResultCode.UNRECOGNIZED : resultCode;
    }
}
