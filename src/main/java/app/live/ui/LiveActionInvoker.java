/*
 * Compose content that forwards its captured view model, stream destination and click callback to
 * a device screen: index 0 calls showDeviceDialog, and every other index calls showDeviceInfo,
 * both with the incoming composer.
 */
package app.live.ui;

import app.live.LiveViewModel;

import chat.StreamDestination;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable lambda that shows one of the device screens; the index selects which one.
public final class LiveActionInvoker implements Function2 {
    public final int index;
    public final LiveViewModel viewModel;
    public final StreamDestination navigator;
    public final Function0 onClick;

    /**
     * The fourth int argument is not stored; only index decides which screen is shown.
     */
    public LiveActionInvoker(LiveViewModel viewModel, StreamDestination streamDestination, Function0 function0, int unused, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.navigator = streamDestination;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The flags argument is unboxed and then dropped; both callees get F0.i_2.C(385) instead.
        F0.I_2 composer = (F0.I_2) obj;
        ((Number) obj2).intValue();
        switch (this.index) {
            case 0:
                AppScreens.showDeviceDialog(this.viewModel, this.navigator, this.onClick, composer, F0.i_2.C(385));
                return F7.o.a;
            default:
                AppScreens.showDeviceInfo(this.viewModel, this.navigator, this.onClick, composer, F0.i_2.C(385));
                return F7.o.a;
        }
    }
}
