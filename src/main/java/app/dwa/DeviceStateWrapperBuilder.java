/*
 * Builds a DeviceStateWrapper: setDeviceState copies on write, then stores the given DeviceState,
 * and a null value throws NullPointerException from its getClass call.
 */
package app.dwa;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DeviceStateWrapperBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setDeviceState(DeviceState value) {
        copyOnWrite();
        DeviceStateWrapper.setDeviceState((DeviceStateWrapper) this.instance, value);
    }

    public DeviceStateWrapperBuilder(GeneratedMessageLite lite) {
        super(lite);
    }
}
