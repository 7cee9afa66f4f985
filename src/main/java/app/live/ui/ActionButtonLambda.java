/*
 * Holds a Context and a mode, and when invoked with two arguments either builds or reuses a
 * SettingsIntentAction for that context and passes it, with one of two AppScreens values, to
 * C0.b2_2.k, or calls V on the first argument when its S check fails. Mode 0 uses
 * SettingsIntentAction code 1 with debugPreviewFrame, and every other mode uses code 2 with
 * debugPreviewResult.
 */
package app.live.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonLambda implements Function2 {
    public final Context context;
    public final int mode;

    public ActionButtonLambda(Context context, int i2) {
        this.mode = i2;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        F0.I_2 composer;
        // Any mode other than 0 takes the default branch, so a mode of 5 behaves exactly like 1.
        switch (mode) {
            case 0: {
                composer = (F0.I_2) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    Context context2 = this.context;
                    boolean contextChanged = composer.h(context2);
                    Object _it = composer.P();
                    // The action cached through P is replaced and stored back with k0 only when h
                    // reports a changed context or P returned the F0.n_2.a marker; otherwise the
                    // same instance is passed on, so the callback stays the same object across
                    // calls.
                    if (contextChanged || _it == F0.n_2.a) {
                        _it = new SettingsIntentAction(context2, 1);
                        composer.k0(_it);
                    }
                    C0.b2_2.k((Function0) _it, null, false, null, null, null, AppScreens.debugPreviewFrame, composer, 805306368, 510);
                } else {
                    composer.V();
                }
                return F7.o.a;
            }
            default: {
                composer = (F0.I_2) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    Context context2 = this.context;
                    boolean contextChanged = composer.h(context2);
                    Object _it = composer.P();
                    if (contextChanged || _it == F0.n_2.a) {
                        _it = new SettingsIntentAction(context2, 2);
                        composer.k0(_it);
                    }
                    C0.b2_2.k((Function0) _it, null, false, null, null, null, AppScreens.debugPreviewResult, composer, 805306368, 510);
                } else {
                    composer.V();
                }
                return F7.o.a;
            }
        }
    }
}
