package app.live.ui;

import app.live.LiveViewModel;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that restarts discovery on the view model. It never suspends, so invokeSuspend
 * runs straight through and returns unit.
 */
public final class ResetLambda extends L7.i_2 implements Function2 {
    public final LiveViewModel viewModel;

    public ResetLambda(LiveViewModel liveViewModel, J7.c_2 continuation) {
        super(2, continuation);
        this.viewModel = liveViewModel;
    }

    @Override
    public final J7.c_2 create(Object obj, J7.c_2 continuation) {
        return new ResetLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create, so every run gets its own
        // continuation. The result of invokeSuspend is discarded.
        ResetLambda resetLambda = (ResetLambda) create((g8.B_2) obj, (J7.c_2) obj2);
        F7.o unit = F7.o.a;
        resetLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        K7.a_2 coroutineSingletons = K7.a_2.COROUTINE_SUSPENDED;
        A4.e6_2.b(obj);
        this.viewModel.startDiscovery();
        return F7.o.a;
    }
}
