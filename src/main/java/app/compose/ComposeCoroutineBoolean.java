/*
 * Suspend lambda that receives a Boolean and asks the shared PreviewState to compose only when
 * that flag is false; a true flag finishes without effect. invoke makes a fresh instance through
 * create, which unboxes the flag into value. It then runs invokeSuspend once with Unit and returns
 * Unit, so the call never suspends and the returned lambda's result is not inspected.
 */
package app.compose;

import kotlin.ResultKt;

import app.chat.preview.PreviewState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that calls {@link PreviewState#compose()} when the received flag is false.
 */
public final class ComposeCoroutineBoolean extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Copied from the argument by create and read by invokeSuspend, so it must be set on the
     * instance that runs; it defaults to false, which would trigger compose.
     */
    public boolean value;
    public final PreviewState composition;

    public ComposeCoroutineBoolean(PreviewState cameraPreviewState, Continuation continuation) {
        super(2, continuation);
        this.composition = cameraPreviewState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ComposeCoroutineBoolean lambda = new ComposeCoroutineBoolean(this.composition, continuation);
        // The cast throws ClassCastException if the argument is not a Boolean, before the new
        // instance is returned.
        lambda.value = ((Boolean) obj).booleanValue();
        return lambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        ComposeCoroutineBoolean lambda = (ComposeCoroutineBoolean) create(Boolean.valueOf(zBooleanValue), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before any work, so compose is never reached after a failure.
        ResultKt.throwOnFailure(obj);
        if (!this.value) {
            this.composition.compose();
        }
        return Unit.INSTANCE;
    }
}
