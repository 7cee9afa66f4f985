package j3;

/**
 * Stand-in under a minified name (UpdateHelper): WorkManager 2.10's
 * androidx.work.impl.utils.NetworkRequestCompat, the first argument of the Constraints constructor
 * (a3.d_2). The served WorkManager 2.9.1 has no such class; UpdateHelper passes null (no
 * NetworkRequest, the network type alone), which is what 2.9.1's Constraints holds, so nothing is
 * handed on.
 */
public final class d_2 {
    public d_2(Object networkRequest) {
    }
}
