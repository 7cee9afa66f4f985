/*
 * Carries the saved locals of LiveViewModel.connectDestination (JSON, name, flag, destination and
 * label) across suspensions. On resumption it stores the result, flags state and calls
 * connectDestination again with this object.
 */
package app.live;

import org.json.JSONObject;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import chat.StreamDestination;

public final class ConnectContinuation extends ContinuationImpl {

    public final LiveViewModel owner;
    public Object value;
    public int state;
    public JSONObject json;
    public String name;
    public boolean flag;
    public StreamDestination result;
    public String label;

    public ConnectContinuation(LiveViewModel streamViewModel, ContinuationImpl $completion) {
        super($completion);
        owner = streamViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        value = $result;
        state |= Integer.MIN_VALUE;
        return owner.connectDestination(null, false, this);
    }
}
