/*
 * Resumes through the static StreamSession.process, passing the session, false for the boolean
 * argument and this object. Z$0 holds a boolean that this class never sets.
 */
package app.rtmp.state;

// Saved state of a suspended StreamSession.process call.
public final class ProcessResume extends L7.c_2 {
    public boolean Z$0;
    public Object result;
    public int label;
    public final StreamSession this$0;

    public ProcessResume(StreamSession streamSession, L7.c_2 $completion) {
        super($completion);
        this.this$0 = streamSession;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets bit 31 of label and leaves the rest, so 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return StreamSession.process(this.this$0, false, this);
    }
}
