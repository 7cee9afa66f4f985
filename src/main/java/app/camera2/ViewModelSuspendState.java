/*
 * Continuation object that carries CameraViewModel.captureMedia across a suspension, holding a
 * saved long, the resumed result and state bits between calls.
 */
package app.camera2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelSuspendState extends ContinuationImpl {
    public long savedValue;
    public Object result;
    public int stateBits;
    public final CameraViewModel viewModel;

    public ViewModelSuspendState(CameraViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of stateBits and then re-enters captureMedia with this same object, so
        // that method continues from the fields stored here.
        this.stateBits |= Integer.MIN_VALUE;
        return viewModel.captureMedia(this);
    }
}
