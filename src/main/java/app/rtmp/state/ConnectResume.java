/*
 * Re-enters StreamSession.connect and hands it this object, which holds the value passed to
 * invokeSuspend and the label.
 */
package app.rtmp.state;

// Saved state of a suspended StreamSession.connect call.
public final class ConnectResume extends L7.c_2 {
    public Object result;
    public int label;
    public final StreamSession this$0;

    public ConnectResume(StreamSession streamSession, L7.c_2 $completion) {
        super($completion);
        this.this$0 = streamSession;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting bit 31 leaves the low bits of label as they were, so a label of 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.connect(this);
    }
}
