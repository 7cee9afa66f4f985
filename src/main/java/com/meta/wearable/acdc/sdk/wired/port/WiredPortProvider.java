package com.meta.wearable.acdc.sdk.wired.port;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WiredPortProvider {
    public static final WiredPortProvider INSTANCE = new WiredPortProvider();
    /**
     * One flow per device type, kept for the life of the object; entries are never removed.
     */
    private static final Map<Integer, MutableStateFlow> deviceTypeToAddressPortFlow = new LinkedHashMap<>();

    private WiredPortProvider() {}

    /** Returns the flow for the given device type, creating it with a null initial value on first use. */
    public final MutableStateFlow getAddressPortFlow(int i) {
        Map map = deviceTypeToAddressPortFlow;
        Object obj = map.get(Integer.valueOf(i));
        // Only the first call for a type creates the flow; later calls return that same instance.
        if (obj == null) {
            obj = StateFlowKt.MutableStateFlow(null);
            map.put(Integer.valueOf(i), obj);
        }
        return (MutableStateFlow) obj;
    }
}
