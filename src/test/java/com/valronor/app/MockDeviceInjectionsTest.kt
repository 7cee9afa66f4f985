/*
 * Runs the SDK against MockDeviceKit inside Robolectric and checks that injections on the mock
 * glasses come out as events on the session's DWA channel. pair enables the kit, pairs worn
 * glasses, starts the kit's HTTP control server and reads the device id from it, then creates a
 * session. start starts that session, adds a capability on the lazily opened channel and sends the
 * capability's start request. The channel's callbacks append every response and event to lists
 * that await polls while idling the main looper. Injections arrive through http calls to the
 * control server or, for motion, through a replayed feed stepped on Robolectric's clock.
 */
package com.valronor.app

import com.google.protobuf.ByteString
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.selectors.AutoDeviceSelector
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayContent
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayEventPayload
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayRequestPayload
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayStartRequest
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputEventPayload
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputRequestPayload
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputStartRequest
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.ImuSamplingRate
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionEventPayload
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionRequestPayload
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionStartRequest
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechEventPayload
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechRequestPayload
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechStartRequest
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaEvent
import com.meta.wearable.dat.dwa.protos.DwaRequestBody
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitConfig
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitInterface
import com.meta.wearable.dat.mockdevice.api.MockGlasses
import com.meta.wearable.dat.motion.types.MotionSample
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock

/**
 * S9: the mock kit's injections (button press and transcription through its control server on
 * 127.0.0.1, and a display click) arrive on the session's DWA channel, where the SDK's
 * capabilities listen; content the caller sends reaches the mock display, as the server shows.
 */
@RunWith(RobolectricTestRunner::class)
class MockDeviceInjectionsTest {
  private val app = RuntimeEnvironment.getApplication()
  private lateinit var kit: MockDeviceKitInterface
  private lateinit var glasses: MockGlasses
  /**
   * Stays zero until pair stores the port the control server actually bound.
   */
  private var port = 0
  private lateinit var deviceId: String
  private lateinit var session: DeviceSession
  /**
   * CopyOnWriteArrayList because the channel callbacks may append off the test thread while the
   * test reads from and removes from the list.
   */
  private val events = CopyOnWriteArrayList<DwaEvent>()
  private val responses = CopyOnWriteArrayList<DwaApiResponse>()
  /**
   * Lazy, so the channel is created, wired and opened on first use, after pair has set session.
   * Its callbacks are registered before open is called.
   */
  private val channel by lazy {
    session.getOrCreateDwaChannel().also {
      // Only the first two callbacks do anything, collecting responses and events; the other two
      // are empty.
      it.registerCallbacks({ r -> responses += r }, { e -> events += e }, {}, {})
      it.open()
    }
  }

  @After
  fun end() {
    // Stops the session and lets its pending work run before the control server and the kit are
    // shut down.
    session.stop()
    CompanionHost.idle()
    kit.stopTestServer()
    kit.disable()
  }

  @Test
  fun buttonPressReachesTheCaller() {
    pair()
    start(Capability.CAPABILITY_INPUT, InputRequestPayload.newBuilder().setInputStart(InputStartRequest.getDefaultInstance()).build().toByteString())
    // Only the 200 status is checked here; the press itself is seen as the input event read next.
    assertEquals(200, http("POST", "/input/select", """{"deviceId":"$deviceId"}""").first)
    // getEvents(0) takes the first input event in the payload's batch.
    val input = InputEventPayload.parseFrom(next(Capability.CAPABILITY_INPUT).capabilityEventPayload).inputData.getEvents(0)
    assertEquals(true, input.hasSelect())
  }

  @Test
  fun injectedTranscriptionReachesTheCaller() {
    pair()
    start(Capability.CAPABILITY_SPEECH, SpeechRequestPayload.newBuilder().setSpeechStart(SpeechStartRequest.newBuilder().setLocale("en_US")).build().toByteString())
    assertEquals(200, http("POST", "/speech/transcribe", """{"deviceId":"$deviceId","text":"go live"}""").first)
    val speech = SpeechEventPayload.parseFrom(next(Capability.CAPABILITY_SPEECH).capabilityEventPayload).speechEvent
    assertEquals("go live", speech.transcription.text)
  }

  @Test
  fun displayContentReachesTheDisplayAndClicksComeBack() {
    pair(GlassesModel.META_RAYBAN_DISPLAY)
    start(Capability.CAPABILITY_DISPLAY, DisplayRequestPayload.newBuilder().setDisplayStart(DisplayStartRequest.getDefaultInstance()).build().toByteString())
    val content = DisplayContent.newBuilder().setPayload(ByteString.copyFromUtf8("""{"text":"LIVE"}"""))
    request(Capability.CAPABILITY_DISPLAY, DisplayRequestPayload.newBuilder().setDisplayContent(content).build().toByteString())
    // The kit's control server shows the content and takes the click.
    val shown = JSONObject(http("POST", "/display/content", """{"deviceId":"$deviceId"}""").second).getString("payload")
    assertEquals("""{"text":"LIVE"}""", String(java.util.Base64.getDecoder().decode(shown)))
    assertEquals(200, http("POST", "/display/click", """{"deviceId":"$deviceId","identifier":"go"}""").first)
    val display = DisplayEventPayload.parseFrom(next(Capability.CAPABILITY_DISPLAY).capabilityEventPayload)
    assertEquals("go", display.displayEvent.click.identifier)
  }

  @Test
  fun replayedMotionSamplesReachTheCallerInOrder() {
    pair()
    // The feed is set before the motion start request, so the stream replays these three samples
    // with timestamps 1, 2 and 3.
    glasses.services.motion.setMotionFeed(listOf(MotionSample(1L), MotionSample(2L), MotionSample(3L)), false)
    start(Capability.CAPABILITY_IMU, MotionRequestPayload.newBuilder().setMotionStart(MotionStartRequest.newBuilder().setSamplingRate(ImuSamplingRate.IMU_SAMPLING_RATE_60HZ)).build().toByteString())
    assertEquals(true, glasses.services.motion.isStreaming)
    // The replay thread posts each next sample 17 ms on, on Robolectric's clock.
    val imu = { events.filter { it.capability == Capability.CAPABILITY_IMU } }
    // Runs up to 100 steps of a 17 ms clock advance plus main looper idling, and stops stepping
    // once three IMU events have arrived.
    repeat(100) { if (imu().size < 3) { ShadowSystemClock.advanceBy(Duration.ofMillis(17)); CompanionHost.idle() } }
    // Takes the first sample of each IMU event, in arrival order, and reads its timestamp.
    val stamps = imu().map { MotionEventPayload.parseFrom(it.capabilityEventPayload).imuData.getSamples(0).timestampNs }
    assertEquals(listOf(1L, 2L, 3L), stamps)
  }

  /** Pairs worn [model] glasses, starts the kit's control server and a session on the glasses. */
  private fun pair(model: GlassesModel = GlassesModel.RAYBAN_META) {
    Wearables.initialize(app)
    // The kit starts with the app registered and permissions granted, so no permission flow runs
    // before the session.
    kit = MockDeviceKit.getInstance(app).apply { enable(MockDeviceKitConfig(initiallyRegistered = true, initialPermissionsGranted = true)) }
    // getOrNull()!! fails the test at once if pairing did not succeed. powerOn and don leave the
    // glasses on and worn.
    glasses = kit.pairGlasses(model).getOrNull()!!.apply { powerOn(); don() }
    port = kit.startTestServer(0).getOrNull()!!
    // The first device id the control server lists is used for every later injection.
    deviceId = JSONObject(http("GET", "/device/state").second).getJSONArray("deviceIds").getString(0)
    // Lets pairing work on the main looper settle before createSession picks a device through
    // AutoDeviceSelector.
    CompanionHost.idle()
    session = Wearables.createSession(AutoDeviceSelector()).getOrNull()!!
  }

  /** Starts the session, adds [capability] on its DWA channel and sends it [payload]. */
  private fun start(capability: Capability, payload: ByteString) {
    session.start()
    CompanionHost.idle()
    channel.sendAddCapability(capability, "add")
    // Waits for any response at all, since the add-capability answer is the first one to arrive.
    await { responses.isNotEmpty() }
    request(capability, payload)
  }

  private fun request(capability: Capability, payload: ByteString) {
    // The response count before sending lets await spot this request's answer and gives the
    // request a distinct id, such as "r1".
    val before = responses.size
    channel.sendCapabilityRequest(capability, DwaRequestBody.newBuilder().setCapabilityPayload(payload).build(), "r$before")
    await { responses.size > before }
    // Fails with the whole response in the message unless its status is OK.
    assertEquals(responses.last().toString(), "RESPONSE_STATUS_OK", responses.last().status.name)
  }

  private fun next(capability: Capability): DwaEvent {
    await { events.any { it.capability == capability } }
    // Removes the matched event so that a later next for the same capability waits for a new one.
    return events.first { it.capability == capability }.also { events.remove(it) }
  }

  private fun await(done: () -> Boolean) {
    // Each round idles for about 200 ms plus a 20 ms sleep, so the wait is at most about 22 s.
    // Once the condition holds, the remaining rounds do nothing, and the final assert fails if it
    // never held.
    repeat(100) { if (!done()) { CompanionHost.idle(); Thread.sleep(20) } }
    assertEquals(true, done())
  }

  private fun http(method: String, path: String, body: String? = null): Pair<Int, String> {
    val connection = URL("http://127.0.0.1:$port$path").openConnection() as HttpURLConnection
    connection.requestMethod = method
    if (body != null) {
      connection.doOutput = true
      connection.setRequestProperty("Content-Type", "application/json")
      connection.outputStream.use { it.write(body.toByteArray()) }
    }
    val code = connection.responseCode
    // HttpURLConnection throws from getInputStream for codes of 400 and up, so the error stream is
    // read instead to keep the body.
    val text = (if (code < 400) connection.inputStream else connection.errorStream).use { String(it.readBytes()) }
    return code to text
  }
}
