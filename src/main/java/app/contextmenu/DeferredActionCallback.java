/*
 * Wraps a stored callback as a no-argument action whose behavior depends on mode, and it returns
 * o.a in every case.
 */
package app.contextmenu;

import F7.o;

import app.flow.collect.H_2;
import app.flow.collect.O_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import x0.e_2;

public final class DeferredActionCallback implements Function0 {

    public final int mode;
    public final boolean $toggleFlag;
    public final Object amount;

    public DeferredActionCallback(int mode, Object amount, boolean toggleFlag) {
        this.mode = mode;
        this.$toggleFlag = toggleFlag;
        this.amount = amount;
    }

    /**
     * Fixes mode 1, so amount must be a Function1, which receives the negated flag.
     */
    public DeferredActionCallback(Function1 function1, boolean flag) {
        this.mode = 1;
        this.amount = function1;
        this.$toggleFlag = flag;
    }

    @Override
    public final Object invoke() {
        int selected = this.mode;
        o unit = o.a;
        boolean flag = this.$toggleFlag;
        switch (selected) {
            // Mode 0 runs the stored Function0 only when the flag is true.
            case 0: {
                Function0 copied = (Function0) this.amount;
                if (flag) {
                    copied.invoke();
                }
                return unit;
            }
            case 1:
                ((Function1) this.amount).invoke(!flag);
                return unit;
            // Any other mode treats amount as an e_2; when the flag is set, a non-null result of
            // i() is cast to O_2 and its a is called with o.a.
            default: {
                e_2 source = (e_2) this.amount;
                if (flag) {
                    H_2 newBadge = source.i();
                    if (newBadge != null) {
                        ((O_2) newBadge).a(unit);
                    }
                }
                return unit;
            }
        }
    }
}
