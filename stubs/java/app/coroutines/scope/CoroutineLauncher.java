package app.coroutines.scope;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;

// Stand-in name: kotlinx.coroutines' coroutineScope(block) under the invented name
// app/compose's PointerInputHandler calls it by (launchScope), with the caller's continuation.
public final class CoroutineLauncher {
    private CoroutineLauncher() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object launchScope(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }
}
