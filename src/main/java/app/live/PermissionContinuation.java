/*
 * Keeps the suspended state of MainActivity.requestWearablePermission: the Mutex, the Permission
 * being requested and an index. invokeSuspend stores the resumed result and calls that method
 * again with this object.
 */
package app.live;

import com.meta.wearable.dat.core.types.Permission;
import com.valronor.app.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class PermissionContinuation extends ContinuationImpl {

        public final MainActivity activity;
        public Mutex uiState;
        public Permission permission;
        public int index;
        public int bits;
        public Object value;
        public PermissionContinuation(MainActivity mainActivity, Continuation $completion) {
            super($completion);
            activity = mainActivity;
        }

        @Override
        public final Object invokeSuspend(Object $result) {
          value = $result;
          // The sign bit goes into bits, the field that plays the role state plays in the sibling
          // continuations.
          bits |= Integer.MIN_VALUE;
          return activity.requestWearablePermission(null, this);
        }
    }
