/*
 * Coroutine body that clears two captured state holders. invoke calls create to copy both holders
 * into a fresh instance bound to the new continuation, then runs invokeSuspend on that copy, which
 * sets both holders to Boolean.FALSE and returns the unit value.
 */
package app.live.ui;

import A4.e6_2;

import kotlin.jvm.functions.Function2;

public final class ResetStatesCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final F0.c0_2 titleState;
    public final F0.c0_2 urlState;

    public ResetStatesCoroutine(F0.c0_2 titleState, F0.c0_2 urlState, kotlin.coroutines.Continuation continuation) {
        // 2 is the lambda's arity, matching the two arguments that invoke takes.
        super(2, continuation);
        this.titleState = titleState;
        this.urlState = urlState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ResetStatesCoroutine(this.titleState, this.urlState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if obj is not a kotlinx.coroutines.CoroutineScope.
        return ((ResetStatesCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(F7.o.a);
    }

    // Sets both flags back to false.
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        e6_2.b(obj);
        Boolean value = Boolean.FALSE;
        // The title holder is written before the url holder, and both receive the same
        // Boolean.FALSE instance.
        this.titleState.setValue(value);
        this.urlState.setValue(value);
        return F7.o.a;
    }
}
