/*
 * Re-enters GattReadEvent.readNext with a null first argument and this object, which holds the
 * value given to invokeSuspend and the label.
 */
package app.rtmp.state;

import java.io.IOException;

// Saved state of a suspended GattReadEvent.readNext call.
public final class ReadNextResume extends L7.c_2 {
    public Object result;
    public int label;
    public final GattReadEvent this$0;

    public ReadNextResume(GattReadEvent gattReadEvent, L7.c_2 $completion) {
        super($completion);
        this.this$0 = gattReadEvent;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Bit 31 is set and the other bits are kept, so 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readNext(null, this);
    }
}
