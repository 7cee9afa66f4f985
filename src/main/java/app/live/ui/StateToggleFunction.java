/*
 * A no-argument callback that writes a Boolean into the captured state through
 * AppScreens.setStateValue. Mode 0 writes true and any other mode writes false.
 */
package app.live.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class StateToggleFunction implements Function0 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ MutableState state;

    public StateToggleFunction(MutableState mutableState, int i) {
        this.mode = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Because the default branch covers every nonzero mode, values such as 1 and 7 both clear
        // the state.
        switch (this.mode) {
            case 0:
                AppScreens.setStateValue(this.state, true);
                return Unit.INSTANCE;
            default:
                AppScreens.setStateValue(this.state, false);
                return Unit.INSTANCE;
        }
    }
}
