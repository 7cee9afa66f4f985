/*
 * Coroutine body that calls startDiscovery on the captured view model. create makes a new instance
 * bound to the given continuation, and invoke runs that instance to the end on the calling thread.
 */
package app.live.ui;

import app.live.LiveViewModel;

import kotlin.jvm.functions.Function2;

public final class ResetLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveViewModel viewModel;

    public ResetLambda(LiveViewModel liveViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = liveViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ResetLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but not kept. invoke ignores what invokeSuspend returns and
        // always returns unit, never the suspended marker.
        ResetLambda resetLambda = (ResetLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        F7.o unit = F7.o.a;
        resetLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        A4.e6_2.b(obj);
        // The body has no suspension point, so discovery starts once per invocation,
        // synchronously.
        this.viewModel.startDiscovery();
        return F7.o.a;
    }
}
