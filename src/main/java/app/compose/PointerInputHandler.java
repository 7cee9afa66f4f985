/*
 * Pointer input handler that, for the scope it receives, launches a coroutine scope running a
 * handler built from that scope and the owning PreviewState: CameraViewModel for kind 0,
 * PointerMoveHandler for any other kind. When launchScope returns the suspension marker it is
 * passed back so the caller suspends; any other result is replaced by Unit.
 */
package app.compose;

import app.chat.preview.PreviewState;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import app.coroutines.scope.CoroutineLauncher;

import androidx.compose.ui.input.pointer.PointerInputScope;

public final class PointerInputHandler implements PointerInputEventHandler {

    /**
     * 0 selects CameraViewModel; every other value, including negatives, selects
     * PointerMoveHandler.
     */
    public final int kind;
    /**
     * Shared by both handler kinds; each launch builds its handler around this same state.
     */
    public final PreviewState owner;

    public PointerInputHandler(PreviewState safeLaunchCameraViewModel, int i) {
        this.kind = i;
        this.owner = safeLaunchCameraViewModel;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerEvent, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Object object = CoroutineLauncher.launchScope(new CameraViewModel(pointerEvent, this.owner, null), continuation);
                // A result other than the marker means the launched work already finished, so Unit
                // stands in for it.
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = Unit.INSTANCE;
                }
                return object;

            default:
                Object object2 = CoroutineLauncher.launchScope(new PointerMoveHandler(pointerEvent, this.owner, null), continuation);
                if (object2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object2 = Unit.INSTANCE;
                }
                return object2;

        }
    }
}
