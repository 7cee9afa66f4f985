/*
 * Keeps the suspended state of MainActivity.requestRecordAudioPermission between resumptions: that
 * method keeps its locals, such as the Mutex and index, in these fields, and invokeSuspend hands
 * the resumed result back to it.
 */
package app.live;

import com.valronor.app.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class ActivityContinuation extends ContinuationImpl {

        public final MainActivity activity;
        public Object value;
        public int state;
        public Mutex uiState;
        public int index;
        public ActivityContinuation(MainActivity mainActivity, Continuation $completion) {
            super($completion);
            activity = mainActivity;
        }

        @Override
        public final Object invokeSuspend(Object $result) {
          value = $result;
          // Setting the sign bit flags state before requestRecordAudioPermission is re-entered
          // with this object.
          state |= Integer.MIN_VALUE;
          return activity.requestRecordAudioPermission(this);
        }
    }
