/*
 * Wraps a Function1 so that a call with no arguments invokes it with a fixed integer chosen by
 * mode, 4 for mode 0 and 1 for any other mode, then returns F7.o.a.
 */
package app.live.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallbackLambda implements Function0 {

    public final Function1 callback;
    public final int mode;

    public IntCallbackLambda(int i2, Function1 function1) {
        this.mode = i2;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                this.callback.invoke(4);
                break;
            default:
                this.callback.invoke(1);
                break;
        }
        return F7.o.a;
    }
}
