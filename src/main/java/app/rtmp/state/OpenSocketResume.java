/*
 * Re-enters StreamSession.openSocket with this object. Besides result and label, the object holds
 * a CameraUiState in L$0 and a long in J$0, and nothing in this class writes either of those two
 * fields.
 */
package app.rtmp.state;

import camera.CameraUiState;
import java.io.IOException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

// Saved state of a suspended StreamSession.openSocket call.
public final class OpenSocketResume extends L7.c_2 {
    public CameraUiState L$0;
    public long J$0;
    public Object result;
    public int label;
    public final StreamSession this$0;

    public OpenSocketResume(StreamSession streamSession, L7.c_2 $completion) {
        super($completion);
        this.this$0 = streamSession;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit is set while the low bits stay, so label 1 turns into 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.openSocket(this);
    }
}
