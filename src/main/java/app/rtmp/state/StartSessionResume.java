/*
 * Resumes through the static StreamSession.startSession, passing this$0 and this object. The
 * target field holds a StreamSession kept apart from this$0.
 */
package app.rtmp.state;

// Saved state of a suspended StreamSession.startSession call.
public final class StartSessionResume extends L7.c_2 {
    public StreamSession target;
    public Object result;
    public int label;
    public final StreamSession this$0;

    public StartSessionResume(StreamSession streamSession, L7.c_2 $completion) {
        super($completion);
        this.this$0 = streamSession;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR with Integer.MIN_VALUE sets only bit 31, so 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return StreamSession.startSession(this.this$0, this);
    }
}
