/*
 * Set up during class initialization; for Session.dynamicMethod, ordinal 1 becomes case 7, which
 * returns null, and ordinal 3 becomes case 1, a fresh Session.
 */
package app.dwa;

import com.google.protobuf.GeneratedMessageLite;

public abstract class SessionSwitchMap {
    // Maps GeneratedMessageLite.MethodToInvoke ordinals to the case numbers used by Session.dynamicMethod.
    public static final int[] SWITCH_MAP = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        // Ordinals this block skips keep 0, which no case handles, so the default branch throws.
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
