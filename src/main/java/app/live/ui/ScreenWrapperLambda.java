/*
 * Calls one of two AppScreens functions again with a captured LiveViewModel, click callback and
 * changed mask: mode 0 calls showSupportList and any other mode calls showFeatureList, both with
 * the low bit of changed set before conversion through C.
 */
package app.live.ui;

import app.live.LiveViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenWrapperLambda implements Function2 {
    public final LiveViewModel viewModel;
    public final Function0 onClick;
    public final int changed;
    public final int mode;

    public ScreenWrapperLambda(LiveViewModel liveViewModel, Function0 function0, int i2, int i3) {
        // The mode comes from the last constructor argument; the third argument is the changed
        // mask.
        this.mode = i3;
        this.viewModel = liveViewModel;
        this.onClick = function0;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        F0.I_2 composer = (F0.I_2) obj;
        ((Integer) obj2).intValue();
        switch (mode) {
            case 0:
                AppScreens.showSupportList(this.viewModel, this.onClick, composer, F0.i_2.C(this.changed | 1));
                return F7.o.a;
            default:
                AppScreens.showFeatureList(this.viewModel, this.onClick, composer, F0.i_2.C(this.changed | 1));
                return F7.o.a;
        }
    }
}
