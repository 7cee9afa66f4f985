/*
 * Captures a CameraUiState, two flags and a changed mask, and on invoke calls
 * StreamingControls.ConnectionMessage again with them, unboxing the second argument but not using
 * its value.
 */
package app.live.ui;

import app.camera2.CameraUiState;

import kotlin.jvm.functions.Function2;

public final class ForwardingScreenLambda implements Function2 {
    public final CameraUiState state;
    public final boolean enabled;
    public final boolean visible;
    public final int changed;

    public ForwardingScreenLambda(CameraUiState state, boolean z, boolean z2, int i2) {
        this.state = state;
        this.enabled = z;
        this.visible = z2;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        F0.I_2 composer = (F0.I_2) obj;
        ((Integer) obj2).intValue();
        // changed | 1 forces the low bit on before conversion through C, so a stored 4 is passed
        // as C(5).
        StreamingControls.ConnectionMessage(this.state, this.enabled, this.visible, F0.I_2.real(composer), F0.i_2.C(this.changed | 1));
        return F7.o.a;
    }
}
