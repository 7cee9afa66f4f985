package a3;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import java.util.Set;

/**
 * Stand-in under a minified name (UpdateHelper): androidx.work.Constraints, built with WorkManager
 * 2.10's constructor (NetworkRequestCompat first). Hands on to the served 2.9.1 constructor without
 * that first argument (see j3.d_2).
 */
public final class d_2 {
    public final Constraints constraints;

    public d_2(
            j3.d_2 networkRequest,
            NetworkType requiredNetworkType,
            boolean requiresCharging,
            boolean requiresDeviceIdle,
            boolean requiresBatteryNotLow,
            boolean requiresStorageNotLow,
            long contentTriggerUpdateDelayMillis,
            long contentTriggerMaxDelayMillis,
            Set<Constraints.ContentUriTrigger> contentUriTriggers) {
        constraints = new Constraints(requiredNetworkType, requiresCharging, requiresDeviceIdle,
                requiresBatteryNotLow, requiresStorageNotLow, contentTriggerUpdateDelayMillis,
                contentTriggerMaxDelayMillis, contentUriTriggers);
    }
}
