// Stand-in: the continuation kotlinc writes for kotlinx's CallbackFlowBuilder.collectTo (the frame
// app.flow.collect.CallbackFlowProducer keeps its label and scope in); each resume records the result,
// marks the label as resumed (its high bit) and re-enters collectTo.
package app.flow.collect;

import kotlinx.coroutines.channels.ProducerScope;

public final class CallbackFlowContinuation extends L7.c_2 {
    public Object result;
    public int label;
    public ProducerScope<Object> scope;
    private final CallbackFlowProducer owner;

    public CallbackFlowContinuation(CallbackFlowProducer owner, L7.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.collectTo(scope, this);
    }
}
