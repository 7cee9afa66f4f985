/*
 * Builds a no-argument Kotlin function that reads a shared state holder and acts on a view model.
 * Selector 0 negates a boolean read from the state and passes it to setToggled. Any other selector
 * picks the opposite orientation and, unless isLocked reports true, sets it and calls
 * onOrientationChanged. The state is only read here, never written.
 */
package app.live.ui;

import chat.Orientation;
import app.live.LiveViewModel;

import F0.Y0_2;

import F7.o;

import kotlin.jvm.functions.Function0;

public final class LiveToggleAction implements Function0 {
    public final int selector;
    public final LiveViewModel viewModel;
    /**
     * Holds a Boolean for selector 0 and an Orientation otherwise; the wrong type throws
     * ClassCastException on invoke.
     */
    public final Y0_2 orientationState;


    public LiveToggleAction(LiveViewModel liveViewModel, Y0_2 mutableState, int i) {
        this.selector = i;
        this.viewModel = liveViewModel;
        this.orientationState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return toggleFlag(this.viewModel, this.orientationState);
            default:
                return toggleOrientation(this.viewModel, this.orientationState);
        }
    }

    private static final o toggleFlag(LiveViewModel viewModel, Y0_2 mutableState) {
        // Example: state true sends false, and false sends true. A null value throws
        // NullPointerException on unboxing.
        boolean target = !((Boolean) mutableState.getValue()).booleanValue();
        viewModel.setToggled(target);
        return o.a;
    }

    // Switches between portrait and landscape unless the view model refuses changes.
    private static final o toggleOrientation(LiveViewModel viewModel, Y0_2 mutableState) {
        Orientation value = (Orientation) mutableState.getValue();
        // PORTRAIT becomes LANDSCAPE, while LANDSCAPE or any other value, null included, becomes
        // PORTRAIT.
        Orientation target = value != Orientation.PORTRAIT ? Orientation.PORTRAIT : Orientation.LANDSCAPE;
        LiveViewModel liveViewModel = viewModel;
        if (!liveViewModel.isLocked()) {
            liveViewModel.setStreamOrientation(target);
            // Called only after the orientation is set, and only when unlocked.
            liveViewModel.onOrientationChanged();
        }
        return o.a;
    }
}
