/*
 * Writes a fixed pair of values into two shared state holders when invoked as a no-argument
 * callback.
 */
package app.live.ui;

import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {
    public final int caseIndex;
    public final F0.c0_2 state;
    public final F0.c0_2 otherState;

    public StateResetAction(F0.c0_2 mutableState, F0.c0_2 otherMutableState, int i) {
        this.caseIndex = i;
        this.state = mutableState;
        this.otherState = otherMutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Case 0 stores false in state and null in otherState, and any other caseIndex stores null
        // in state and true in otherState, so each holder must accept both a Boolean and null.
        switch (this.caseIndex) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                this.otherState.setValue(null);
                break;
            default:
                this.state.setValue(null);
                this.otherState.setValue(Boolean.TRUE);
                break;
        }
        return F7.o.a;
    }
}
