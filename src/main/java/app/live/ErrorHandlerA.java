/*
 * Callback that takes a Throwable, clears one pending continuation on MainActivity and returns
 * Unit.
 */
package app.live;

import com.valronor.app.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorHandlerA implements Function1 {
     public final MainActivity activity;
    public final int index;
    public ErrorHandlerA(MainActivity mainActivity, int i) {
        index = i;
        activity = mainActivity;
    }
    @Override
    public final Object invoke(Object obj) {
        // Index 0 clears the record-audio continuation, and every other index clears the
        // permission continuation. The throwable is cast but not read, so a non-Throwable argument
        // fails with ClassCastException.
        switch (index) {
            case 0: {

        Throwable th = (Throwable) obj;
          activity.setRecordAudioContinuation(null);
        return Unit.INSTANCE;
            }
            default: {

        Throwable th2 = (Throwable) obj;
        activity.setPermissionContinuation(null);
        return Unit.INSTANCE;
            }
        }

    }
}
