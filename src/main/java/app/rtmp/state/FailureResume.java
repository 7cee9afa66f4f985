/*
 * Re-enters StreamSession2.handleFailure with this object, which keeps a Throwable in L$0
 * alongside the resumed result and the label.
 */
package app.rtmp.state;

// Saved state of a suspended StreamSession2.handleFailure call.
public final class FailureResume extends L7.c_2 {
    public Throwable L$0;
    public Object result;
    public int label;
    public final StreamSession2 this$0;

    public FailureResume(StreamSession2 streamSession2, L7.c_2 $completion) {
        super($completion);
        this.this$0 = streamSession2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR with Integer.MIN_VALUE sets only the sign bit, so a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleFailure(this);
    }
}
