package com.meta.wearable.acdc.sdk.wired.port;

import app.flow.collect.I_2;
import app.flow.collect.P_2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WiredPortProvider {
    public static final WiredPortProvider INSTANCE = new WiredPortProvider();
    /**
     * One flow per device type, kept for the life of the object; entries are never removed.
     */
    private static final Map<Integer, I_2> deviceTypeToAddressPortFlow = new LinkedHashMap<>();

    private WiredPortProvider() {}

    /** Returns the flow for the given device type, creating it with a null initial value on first use. */
    public final I_2 getAddressPortFlow(int i) {
        Map map = deviceTypeToAddressPortFlow;
        Object obj = map.get(Integer.valueOf(i));
        // Only the first call for a type creates the flow; later calls return that same instance.
        if (obj == null) {
            obj = P_2.c(null);
            map.put(Integer.valueOf(i), obj);
        }
        return (I_2) obj;
    }
}
