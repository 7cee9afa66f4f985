/*
 * Redraws one of two controls from captured arguments: the CameraUiState constructor sets mode 0
 * and later calls StreamingControls.PreviewToggleButton with two callbacks, while the Platform
 * constructor sets mode 1 and calls AppScreens.showToggle with a string. target and extra hold
 * different types per mode, so the casts in invoke match only the constructor that set the mode.
 */
package app.live.ui;

import app.camera2.CameraUiState;
import chat.Platform;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final Object target;
    public final Object extra;
    public final boolean enabled;
    public final Function0 callback;
    public final int changed;
    public final int mode;

    public ScreenContentLambda(CameraUiState state, boolean z, Function0 function0, Function0 function02, int i2) {
        this.mode = 0;
        this.target = state;
        this.enabled = z;
        this.callback = function0;
        this.extra = function02;
        this.changed = i2;
    }

    public ScreenContentLambda(Platform platform, String str, boolean z, Function0 function0, int i2) {
        this.mode = 1;
        this.target = platform;
        this.extra = str;
        this.enabled = z;
        this.callback = function0;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        F0.I_2 composer = (F0.I_2) obj;
        ((Integer) obj2).getClass();
        // The second argument only gets a null check through getClass; both branches pass changed
        // | 1 through C, so a stored 8 becomes C(9).
        switch (this.mode) {
            case 0:
                StreamingControls.PreviewToggleButton((CameraUiState) this.target, this.enabled, this.callback, (Function0) this.extra, composer.c, F0.i_2.C(this.changed | 1));
                return F7.o.a;
            default:
                AppScreens.showToggle((Platform) this.target, (String) this.extra, this.enabled, this.callback, composer, F0.i_2.C(this.changed | 1));
                return F7.o.a;
        }
    }
}
