// Stand-in name: kotlinx.coroutines' delay (DelayKt) under an invented name, called with an explicit
// continuation by app.flow.collect.ReplayLifecycleCollector: hands on to the real one.
package scheduling;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

public final class Delays {
    private Delays() {}

    public static Object delay(long timeMillis, Continuation<? super Unit> completion) {
        return DelayKt.delay(timeMillis, completion);
    }
}
