/*
 * Suspend function of a CameraUiState that returns its isSessionStarted result without ever
 * suspending. create stores the argument in a fresh instance, and invoke runs that instance at
 * once, so each call reads its own state rather than a shared one.
 */
package app.camera2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StateReader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        StateReader stateReader = new StateReader(2, continuation);
        stateReader.state = value;
        return stateReader;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((StateReader) create((CameraUiState) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // state is read before throwOnFailure, and a failed resume result throws before the value
        // is used.
        CameraUiState uiState = (CameraUiState) this.state;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return uiState.isSessionStarted();
    }

    public StateReader(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
