/*
 * Re-enters GattReadEvent.writeChunk with two null arguments and this object. The object keeps a
 * ChunkHeader, a CameraUiState, a SegmentState and a Chunk in L$0 to L$3, and this class never
 * sets them.
 */
package app.rtmp.state;

import camera.CameraUiState;
import chunk.Chunk;
import chunk.ChunkHeader;
import sync.segments.SegmentState;

// Saved state of a suspended GattReadEvent.writeChunk call.
public final class WriteChunkResume extends L7.c_2 {
    public ChunkHeader L$0;
    public CameraUiState L$1;
    public SegmentState L$2;
    public Chunk L$3;
    public Object result;
    public int label;
    public final GattReadEvent this$0;

    public WriteChunkResume(GattReadEvent gattReadEvent, L7.c_2 $completion) {
        super($completion);
        this.this$0 = gattReadEvent;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR with Integer.MIN_VALUE keeps the low bits, so label 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.writeChunk(null, null, this);
    }
}
