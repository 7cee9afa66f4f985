/*
 * Continuation object that carries a ResponseFilterCollector's emit across a suspension, storing
 * the resumed result and a label that emit reads when it is re-entered.
 */
package app.camera2;

import ble.gatt.ResponseFilterCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorSuspendState extends ContinuationImpl {
    public Object result;
    public int label;
    public final ResponseFilterCollector collector;

    public CollectorSuspendState(ResponseFilterCollector responseFilterCollector, Continuation continuation) {
        super(continuation);
        this.collector = responseFilterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and then calls emit again with a null value and this object,
        // so emit has to take its progress from result and label rather than from the value.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
