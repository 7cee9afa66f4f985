/*
 * Exercises the glasses protocol's protobuf messages through write-then-parse round trips. A
 * capture request with nested image properties and two stream events are written with toByteArray
 * and parsed back. They are then compared both as whole messages and field by field, including
 * which oneof case is set, and an empty byte array is shown to parse to the not-set case. Raw wire
 * bytes built by encodeVarintField put numbers their enums do not list into enum fields. The
 * parsed message then reports UNRECOGNIZED yet keeps the number and writes it out again.
 */
package com.meta.wearable.dat.dwa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.CodedOutputStream;
import com.meta.wearable.dat.dwa.capability.capture.internal.protos.CaptureRequestPayload;
import com.meta.wearable.dat.dwa.capability.capture.internal.protos.ImageProperties;
import com.meta.wearable.dat.dwa.capability.capture.internal.protos.SetImagePropertiesRequest;
import com.meta.wearable.dat.dwa.capability.capture.internal.protos.SnapshotQualityProto;
import com.meta.wearable.dat.dwa.capability.capture.internal.protos.SnapshotSizeProto;
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamErrorCode;
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamErrorEvent;
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamEventPayload;
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartedEvent;
import com.meta.wearable.dat.dwa.protos.HeartbeatEvent;
import com.meta.wearable.dat.dwa.protos.HingeState;
import java.io.ByteArrayOutputStream;
import org.junit.Test;

/** What the glasses protocol's messages decide: what is written reads back the same, unknown numbers stay. */
public class ProtocolRoundTripTest {

  @Test
  public void captureRequestReadsBackTheSame() throws Exception {
    // Builds a payload whose oneof holds a SetImagePropertiesRequest; the quality is picked by its
    // wire number through forNumber.
    CaptureRequestPayload sent = CaptureRequestPayload.newBuilder()
        .setSetImageProperties(SetImagePropertiesRequest.newBuilder()
            .setProperties(ImageProperties.newBuilder()
                .setWidth(1920).setHeight(1080).setNameSpace("glasses")
                .setSnapshotSize(SnapshotSizeProto.SNAPSHOT_SIZE_LARGE)
                .setSnapshotQuality(SnapshotQualityProto.forNumber(1))
                .setDewarpEnabled(true)))
        .build();

    CaptureRequestPayload read = CaptureRequestPayload.parseFrom(sent.toByteArray());

    // Generated messages compare by field values, so this equality shows that nothing was lost in
    // the round trip.
    assertEquals(sent, read);
    // The oneof case records which request field was set, so a reader can branch on it without
    // probing each getter.
    assertEquals(CaptureRequestPayload.RequestTypeCase.SET_IMAGE_PROPERTIES, read.getRequestTypeCase());
    ImageProperties properties = read.getSetImageProperties().getProperties();
    assertEquals(1920, properties.getWidth());
    assertEquals("glasses", properties.getNameSpace());
    assertEquals(SnapshotSizeProto.SNAPSHOT_SIZE_LARGE, properties.getSnapshotSize());
    assertTrue(properties.getDewarpEnabled());
  }

  @Test
  public void streamEventsReadBackWithTheirCase() throws Exception {
    StreamEventPayload error = StreamEventPayload.newBuilder()
        .setStreamError(StreamErrorEvent.newBuilder()
            .setCode(StreamErrorCode.STREAM_ERROR_CODE_CONFIG_INVALID).setMessage("bad config"))
        .build();
    StreamEventPayload readError = StreamEventPayload.parseFrom(error.toByteArray());
    assertEquals(error, readError);
    assertEquals(StreamEventPayload.EventTypeCase.STREAM_ERROR, readError.getEventTypeCase());
    assertEquals(StreamErrorCode.STREAM_ERROR_CODE_CONFIG_INVALID, readError.getStreamError().getCode());
    assertEquals("bad config", readError.getStreamError().getMessage());

    // A default message with no fields still selects its oneof case, because calling
    // setStreamStarted is what marks STREAM_STARTED.
    StreamEventPayload started = StreamEventPayload.newBuilder()
        .setStreamStarted(StreamStartedEvent.getDefaultInstance()).build();
    StreamEventPayload readStarted = StreamEventPayload.parseFrom(started.toByteArray());
    assertEquals(StreamEventPayload.EventTypeCase.STREAM_STARTED, readStarted.getEventTypeCase());
    // Zero bytes are a valid encoding of a message with every field absent, so the oneof reports
    // EVENTTYPE_NOT_SET.
    assertEquals(StreamEventPayload.EventTypeCase.EVENTTYPE_NOT_SET,
        StreamEventPayload.parseFrom(new byte[0]).getEventTypeCase());
  }

  @Test
  public void unknownEnumNumbersAreKeptAsUnrecognised() throws Exception {
    // field 1 (code) = 42, a number that StreamErrorCode does not list
    byte[] wire = encodeVarintField(1, 42);
    StreamErrorEvent event = StreamErrorEvent.parseFrom(wire);
    // The enum is open, so the parser keeps the unknown number. getCode returns UNRECOGNIZED,
    // while getCodeValue gives the raw 42.
    assertEquals(StreamErrorCode.UNRECOGNIZED, event.getCode());
    assertEquals(42, event.getCodeValue());
    // Writing the message out again carries 42 along, so relaying a message keeps values the enum
    // does not list.
    assertEquals(42, StreamErrorEvent.parseFrom(event.toByteArray()).getCodeValue());
    // forNumber returns null for an unlisted number rather than UNRECOGNIZED.
    assertNull(StreamErrorCode.forNumber(42));

    // the same for an enum of the device protocol: HeartbeatEvent's hinge state
    int hingeField = HeartbeatEvent.HINGE_STATE_FIELD_NUMBER;
    // The hinge field number comes from the generated constant, so the hand-built bytes target the
    // right field whatever its number is.
    HeartbeatEvent heartbeat = HeartbeatEvent.parseFrom(encodeVarintField(hingeField, 7));
    assertEquals(HingeState.UNRECOGNIZED, heartbeat.getHingeState());
    assertEquals(7, heartbeat.getHingeStateValue());
  }

  /**
   * Encodes one field as protobuf wire bytes: a tag of field << 3 with varint wire type 0, then
   * the value as a varint. Field 1 with value 42 gives the two bytes 0x08 0x2A.
   */
  private static byte[] encodeVarintField(int field, int value) throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    CodedOutputStream out = CodedOutputStream.newInstance(bytes);
    out.writeInt32(field, value);
    // CodedOutputStream buffers internally, so without flush the array could come back empty or
    // short.
    out.flush();
    return bytes.toByteArray();
  }
}
