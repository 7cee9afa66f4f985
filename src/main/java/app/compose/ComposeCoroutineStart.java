/*
 * Suspend lambda that calls compose on the PreviewState it was built with each time it runs, then
 * completes with Unit. invoke makes a new instance through create for the given continuation and
 * runs invokeSuspend on it directly, so nothing suspends and the caller always gets Unit back.
 */
package app.compose;

import kotlin.ResultKt;

import app.chat.preview.PreviewState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that calls {@link PreviewState#compose()} once when run.
 */
public final class ComposeCoroutineStart extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PreviewState composition;

    public ComposeCoroutineStart(PreviewState cameraPreviewState, Continuation continuation) {
        super(2, continuation);
        this.composition = cameraPreviewState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is dropped; only the shared PreviewState and the new continuation
        // carry over to the copy.
        return new ComposeCoroutineStart(this.composition, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casting the first argument to CoroutineScope throws ClassCastException if a caller
        // passes anything else.
        ComposeCoroutineStart h = (ComposeCoroutineStart) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        h.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so compose only runs on a successful resume.
        ResultKt.throwOnFailure(obj);
        this.composition.compose();
        return Unit.INSTANCE;
    }
}
