/*
 * Filled in the static block at class load and indexed by ordinal in
 * DeviceStateWrapper.dynamicMethod; ordinal 4 leads to case 2, a new DeviceStateWrapperBuilder
 * over the default instance.
 */
package app.dwa;

import com.google.protobuf.GeneratedMessageLite;

public abstract class DeviceStateWrapperSwitchMap {
    // Maps GeneratedMessageLite.MethodToInvoke ordinals to the case numbers used by DeviceStateWrapper.dynamicMethod.
    public static final int[] SWITCH_MAP = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        // Any ordinal not set here reads 0, which falls to the default branch and throws
        // UnsupportedOperationException.
        try {
            SWITCH_MAP[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
