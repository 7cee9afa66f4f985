/*
 * Runs one of two no-argument callbacks, chosen by classId. Case 0 calls a Function1 target with
 * the boxed index. Any other value reads a store through the target and returns its d lookup by
 * index.
 */
package app.live.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionCallback implements Function0 {

    // Selects which of the merged callbacks this instance runs
    public final int classId;
    public final Object target;
    public final int index;

    /**
     * The arguments are in a different order from the fields: the first becomes index and the
     * second classId.
     */
    public ActionCallback(int i, int i2, Object obj) {
        this.classId = i2;
        this.target = obj;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.classId;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((Function1) obj).invoke(Integer.valueOf(this.index));
                return F7.o.a;
            default:
                F1.K_2 store = (F1.K_2) ((J0.L_2) obj).e;
                return store.b.d(this.index);
        }
    }
}
