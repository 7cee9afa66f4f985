/*
 * Re-enters GattReadEvent.writeData with a null first argument and this object, whose L$0 holds a
 * CameraUiState and L$1 a DataMessage.
 */
package app.rtmp.state;

import camera.CameraUiState;
import message.DataMessage;

// Saved state of a suspended GattReadEvent.writeData call.
public final class WriteDataResume extends L7.c_2 {
    public CameraUiState L$0;
    public DataMessage L$1;
    public Object result;
    public int label;
    public final GattReadEvent this$0;

    public WriteDataResume(GattReadEvent gattReadEvent, L7.c_2 $completion) {
        super($completion);
        this.this$0 = gattReadEvent;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit is set and the low bits stay, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.writeData(null, this);
    }
}
