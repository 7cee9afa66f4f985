package app.camera2;

import base.Unit;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import support.ResultSupport;

import suspending.SuspendLambda;

/**
 * Maps a CameraUiState to isSessionStarted without suspending, for use as a flow transform.
 */
public final class StateReader extends SuspendLambda implements Function2 {
    public Object state;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each call gets a fresh instance holding its own state, so concurrent uses share nothing.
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
        CameraUiState uiState = (CameraUiState) this.state;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultSupport.throwOnFailure(obj);
        return uiState.isSessionStarted();
    }

    public StateReader(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
