/*
 * Background task that deletes a recording's content URI through the application's
 * ContentResolver. Any throwable from the delete, or from casting the recording to VideoCapture,
 * is caught and only logged as a warning. The task completes with Unit either way, so callers get
 * no signal of success or failure.
 */
package app.camera2;

import android.util.Log;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TempRecordingDeleter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final CameraViewModel viewModel;
    public final MediaCapture recording;

    public TempRecordingDeleter(CameraViewModel viewModel, MediaCapture mediaCapture, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.recording = mediaCapture;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        TempRecordingDeleter tempRecordingDeleter = new TempRecordingDeleter(this.viewModel, this.recording, continuation);
        tempRecordingDeleter.scope = value;
        return tempRecordingDeleter;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        TempRecordingDeleter tempRecordingDeleter = (TempRecordingDeleter) create((CoroutineScope) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invoke runs the body directly on a new instance and returns Unit, whatever invokeSuspend
        // produced.
        tempRecordingDeleter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Object outcome;
        try {
            // Both where and selection arguments are null, so the delete targets only the row the
            // URI itself names.
            int deleted = this.viewModel.getApplication().getContentResolver().delete(((VideoCapture) this.recording).uri, null, null);
            outcome = new Integer(deleted);
        } catch (Throwable e) {
            outcome = ResultKt.createFailure(e);
        }
        // Only the failure path is acted on. A successful count of deleted rows is not examined.
        Throwable failure = outcome instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) outcome).exception : null;
        if (failure != null) {
            Log.w("Valronor:CameraViewModel", "Failed to delete temp recording", failure);
        }
        return Unit.INSTANCE;
    }
}
