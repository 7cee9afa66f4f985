package app.dwa;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

public final class DeviceStateWrapper extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int DEVICE_STATE_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private DeviceState deviceState_;
    private static final DeviceStateWrapper DEFAULT_INSTANCE = new DeviceStateWrapper();

    static {
        GeneratedMessageLite.registerDefaultInstance(DeviceStateWrapper.class, DEFAULT_INSTANCE);
    }

    public static void setDeviceState(DeviceStateWrapper wrapper, DeviceState value) {
        value.getClass();
        wrapper.deviceState_ = value;
    }

    public static DeviceStateWrapperBuilder newDeviceStateWrapperBuilder() {
        return (DeviceStateWrapperBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DeviceStateWrapper parseDeviceStateWrapper(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (DeviceStateWrapperSwitchMap.SWITCH_MAP[method.ordinal()]) {
            case 1:
                return new DeviceStateWrapper();
            case 2:
                return new DeviceStateWrapperBuilder(DEFAULT_INSTANCE);
            case 3:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\t", new Object[]{"deviceState_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceStateWrapper.class) {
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

    public final DeviceState getDeviceState() {
        DeviceState deviceState = this.deviceState_;
        return deviceState == null ? DeviceState.defaultInstance() : deviceState;
    }
}
