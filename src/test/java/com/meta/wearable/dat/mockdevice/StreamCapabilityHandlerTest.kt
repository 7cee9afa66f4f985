/*
 * Drives StreamCapabilityHandler directly with serialised StreamRequestPayload bytes, while the
 * session flow stays RUNNING and permission is always granted. Each handle call returns a response
 * whose capability payload is parsed back. Every event the handler sends is parsed into a list. So
 * the test can check that a start is acknowledged with one started event, that a second start is
 * refused with ERROR_CODE_CAPABILITY_ALREADY_ACTIVE and no new event, and that a stop is
 * acknowledged with a stopped event.
 */
package com.meta.wearable.dat.mockdevice

import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamEventPayload
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamRequestPayload
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamResponsePayload
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartRequest
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStopRequest
import com.meta.wearable.dat.dwa.protos.DwaRequest
import com.meta.wearable.dat.dwa.protos.ErrorCode
import com.meta.wearable.dat.dwa.protos.ResponseStatus
import com.meta.wearable.dat.mockdevice.internal.camera.stream.StreamCapabilityHandler
import com.meta.wearable.dat.mockdevice.internal.session.SessionState
import com.meta.wearable.dat.mockdevice.internal.session.SessionStateObserver
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The mock camera feed's stream capability: start and stop answer the phone and emit their events. */
@RunWith(RobolectricTestRunner::class)
class StreamCapabilityHandlerTest {

  @Test
  fun startAndStopAnswerAndEmitTheirEvents() {
    // A MutableStateFlow fixed at RUNNING, handed to the handler through the SessionStateObserver
    // lambda.
    val session = MutableStateFlow(SessionState.RUNNING)
    val events = mutableListOf<StreamEventPayload>()
    val handler =
        StreamCapabilityHandler(
            SessionStateObserver { session },
            isPermissionGranted = { true },
            sendStreamEvent = { events += StreamEventPayload.parseFrom(it) },
        )
    val start =
        StreamRequestPayload.newBuilder().setStreamStart(StreamStartRequest.getDefaultInstance()).build().toByteArray()
    val stop =
        StreamRequestPayload.newBuilder().setStreamStop(StreamStopRequest.getDefaultInstance()).build().toByteArray()
    // The outer request stays at its defaults, so the three calls differ only in their payload
    // bytes.
    val request = DwaRequest.getDefaultInstance()

    val started = handler.handle(request, start)
    assertEquals(ResponseStatus.RESPONSE_STATUS_OK, started.status)
    assertTrue(StreamResponsePayload.parseFrom(started.capabilityResponsePayload).streamStart.started)
    assertTrue(events.single().hasStreamStarted())

    val again = handler.handle(request, start)
    assertEquals(ErrorCode.ERROR_CODE_CAPABILITY_ALREADY_ACTIVE, again.error.code)
    // There is still only one event, so the refused start emitted nothing.
    assertEquals(1, events.size)

    val stopped = handler.handle(request, stop)
    assertEquals(ResponseStatus.RESPONSE_STATUS_OK, stopped.status)
    assertTrue(StreamResponsePayload.parseFrom(stopped.capabilityResponsePayload).streamStop.stopped)
    assertTrue(events.last().hasStreamStopped())
    assertEquals(2, events.size)
  }
}
