package app.live.ui;

import A4.e6_2;

import kotlin.jvm.functions.Function2;

/**
 * super(2, …) matches invoke's two arguments: the scope and the continuation.
 */
public final class ResetStatesCoroutine extends L7.i_2 implements Function2 {
    public final F0.c0_2 titleState;
    public final F0.c0_2 urlState;

    public ResetStatesCoroutine(F0.c0_2 titleState, F0.c0_2 urlState, J7.c_2 continuation) {
        super(2, continuation);
        this.titleState = titleState;
        this.urlState = urlState;
    }

    @Override
    public final J7.c_2 create(Object obj, J7.c_2 continuation) {
        // Each run gets a fresh instance that holds the same two state objects, so repeated runs
        // write to the same states.
        return new ResetStatesCoroutine(this.titleState, this.urlState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if obj is not a g8.B_2.
        return ((ResetStatesCoroutine) create((g8.B_2) obj, (J7.c_2) obj2)).invokeSuspend(F7.o.a);
    }

    // Sets both flags back to false.
    @Override
    public final Object invokeSuspend(Object obj) {
        // This coroutine never suspends. It finishes in one pass and returns unit.
        K7.a_2 coroutineSuspended = K7.a_2.COROUTINE_SUSPENDED;
        e6_2.b(obj);
        Boolean value = Boolean.FALSE;
        this.titleState.setValue(value);
        this.urlState.setValue(value);
        return F7.o.a;
    }
}
