package app.camera2

import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import android.net.Uri
import android.os.Looper
import android.util.Size
import android.widget.VideoView
import androidx.lifecycle.ViewModelProvider
import app.delegate.MultiDelegate
import app.live.LiveViewModel
import chat.CameraSource
import chat.Orientation
import chat.Platform
import chat.StreamDestination
import com.meta.wearable.dat.core.types.RegistrationState
import com.meta.wearable.dat.core.types.ThermalLevel
import androidx.work.testing.WorkManagerTestInitHelper
import com.meta.wearable.dat.camera.types.StreamState
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitInterface
import com.valronor.app.CompanionHost
import com.valronor.app.MainActivity
import com.valronor.app.broadcast.BroadcastService
import com.valronor.app.stream.StreamingService
import host.AndroidKeyStoreStandIn
import host.MockGlasses
import java.io.File
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.util.ReflectionHelpers
import start.LocalRtmpServer
import start.Phone
import start.Screen
import start.Screen.Companion.await

/** The glasses jobs from the Home tab (the glasses camera) on the mock glasses. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class GlassesJobsTest {
  private val app = RuntimeEnvironment.getApplication()
  private lateinit var kit: MockDeviceKitInterface
  private lateinit var controller: ActivityController<MainActivity>
  private lateinit var activity: MainActivity
  private lateinit var camera: CameraViewModel

  private fun start(pictures: Int = 60) {
    AndroidKeyStoreStandIn.install()
    WorkManagerTestInitHelper.initializeTestWorkManager(app)
    kit = MockGlasses.pair(app, pictures)
    CompanionHost.install(app)
    controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    activity = controller.get()
    Screen.idle()
    camera = ViewModelProvider(activity)[CameraViewModel::class.java]
  }

  @After
  fun tearDown() {
    controller.pause().stop().destroy()
    kit.disable()
    // The main looper's queue is dropped between tests, the Choreographer is kept: a frame it still
    // waits for would never come, and the next test's screen would not recompose.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
  }

  /** Lets [seconds] of the app's time pass, 2 s at a time, until [done]. */
  private fun passSeconds(seconds: Long, done: () -> Boolean) {
    repeat((seconds / 2).toInt()) { if (!done()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }
  }

  private val screen = Screen { activity }

  /** Presses the share sheet's [label]: the ACTION_SEND chooser it starts, its type and shared URI. */
  private fun shared(label: String, type: String): Uri {
    screen.press(label)
    val chooser = shadowOf(activity).nextStartedActivity
    assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    assertEquals(Intent.ACTION_SEND to type, send.action to send.type)
    return send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
  }

  private fun startedServices() = generateSequence { shadowOf(app).nextStartedService }.toList()

  @Test
  fun previewPhotoMicAndClipFromTheHomeTab() {
    start(pictures = 150)
    // The preview joins the session, starts the stream and receives the glasses' frames.
    screen.press("start_session_button")
    await("the first frame") { camera.uiState.value.isStreaming && camera.uiState.value.hasReceivedFirstFrame &&
        camera.resourceTracker.latest() != null && BroadcastService.bufferPool.latest() != null }
    assertTrue(camera.resourceTracker.latest()!!.isNotEmpty())
    assertTrue(BroadcastService.bufferPool.latest()!!.isNotEmpty()) // handed to the broadcast buffer

    // The preview keeps the streaming service in the foreground with a wake lock.
    val startIntent = startedServices().single { it.component?.className == StreamingService::class.java.name }
    val service = Robolectric.buildService(StreamingService::class.java, startIntent).create().startCommand(0, 1).get()
    assertEquals("streaming_channel", shadowOf(service).lastForegroundNotification.channelId)
    assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)

    // From the glasses: Go live on the Live tab (the glasses are the camera source, and send
    // frames) starts a broadcast that carries their frames, decoded by the phone's HEVC decoder and
    // encoded as H.264.
    Phone.h264Encoder()
    Phone.hevcDecoder()
    val decoded = Phone.decoded.get()
    val rtmp = LocalRtmpServer()
    val target = StreamDestination(platform = Platform.CUSTOM, name = "G", serverUrl = rtmp.url, streamKey = "g", channelId = null)
    val live = ViewModelProvider(activity)[LiveViewModel::class.java]
    live.destinationStore.save(target, true).getOrThrow()
    live.setCaptureSource(CameraSource.META_GLASSES)
    // With the selfie PiP on, the phone's front camera joins; when it goes away (ResultHolder kind 3) the PiP
    // stops and the broadcast goes on.
    MultiDelegate(app).putStringPref("capture.pip", "true")
    val cameras = shadowOf(app.getSystemService(CameraManager::class.java))
    cameras.addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics().also {
      shadowOf(it).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
      shadowOf(it).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().addOutputSize(ImageFormat.YUV_420_888, Size(64, 48)).build())
    })
    for (label in listOf("Live", "Set up", "Go live")) screen.press(label)
    val start = startedServices().single()
    assertEquals(CameraSource.META_GLASSES.name, start.getStringExtra("source"))
    val broadcast = Robolectric.buildService(BroadcastService::class.java, start).create().startCommand(0, 1)
    await("live from the glasses") { BroadcastService.state.get().connectedIds == setOf(target.id) }
    Thread.sleep(1000)
    assertEquals("Starting selfie PiP…", BroadcastService.state.get().pipStatus)
    cameras.triggerDisconnect()
    await("the PiP's end") { BroadcastService.state.get().pipStatus == "Selfie camera unavailable. Main broadcast continues." }
    assertEquals(setOf(target.id), BroadcastService.state.get().connectedIds)
    // The Live tab follows the broadcast (StatusPollerJob): its destination shows live.
    passSeconds(2) { "\u25cf Live" in screen.texts() }
    assertTrue("\u25cf Live" in screen.texts())
    broadcast.withIntent(Intent(app, BroadcastService::class.java).setAction("valronor.broadcast.STOP")).startCommand(0, 2)
    await("the recording") { rtmp.recording("g").exists() }
    val video = rtmp.probe("g").getJSONArray("streams").let { a -> List(a.length()) { a.getJSONObject(it) } }.single { it.getString("codec_type") == "video" }
    assertEquals("h264", video.getString("codec_name")) // FLV's video codec 7
    assertTrue(video.getString("nb_read_packets").toInt() > 0)
    // GlassesSource's decoder took the pool's frames (6 at most), then the glasses' frames while live.
    assertTrue(Phone.decoded.get() - decoded > 6)
    rtmp.close()
    screen.press("Home")

    // A clip records while streaming into cache/recordings; stopping it shows the MP4 in the
    // share sheet, whose Share sends its FileProvider URI, and closing the sheet deletes it.
    // With the glasses' SCO mic on the phone, the recording thread (TaskRunnable kind 26) reads it into the clip.
    val sco = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_SCO).build()
    ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(sco, "mPort"), "mRole", 1) // an input (AudioPort.ROLE_SOURCE)
    shadowOf(app.getSystemService(AudioManager::class.java)).apply { addInputDevice(sco, true); addAvailableCommunicationDevice(sco, true) }
    val reads = AtomicInteger()
    ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
      override fun readInByteArray(b: ByteArray, offset: Int, size: Int, blocking: Boolean) = size.also { reads.incrementAndGet(); Thread.sleep(20) }
    })
    screen.press("record_button")
    await("the recording") { camera.uiState.value.isRecording }
    await("the clip's frames") { camera.streamController.frameBuffer.started }
    assertTrue(reads.get() > 0 && camera.streamController.frameBuffer.audioTrack >= 0)
    screen.press("record_button")
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    await("the clip") { camera.uiState.value.activePreview != null }
    ShadowAudioRecord.clearSource()
    val clip = (camera.uiState.value.activePreview as VideoCapture).uri
    val file = File(app.cacheDir, "recordings").listFiles()!!.single()
    assertTrue(file.length() > 0 && clip.toString().endsWith(file.name))
    // The sheet plays it: the clip's VideoView with its controls (ActionDispatcher kind 5), started once prepared.
    val player = screen.windows().firstNotNullOf { Screen.find(it, VideoView::class.java) }
    assertEquals(clip.toString(), shadowOf(player).videoURIString)
    shadowOf(player).onPreparedListener.onPrepared(null)
    assertTrue(player.isPlaying)
    assertEquals(clip, shared("share_button", "video/mp4"))
    screen.press("close_preview_button")
    await("the temp file's deletion") { !file.exists() }

    // A photo from the glasses, decoded for the share sheet; Share writes it for FileProvider.
    screen.press("capture_button")
    await("the photo") { camera.uiState.value.activePreview != null }
    val photo = (camera.uiState.value.activePreview as PhotoCapture).bitmap
    assertEquals(64 to 48, photo.width to photo.height)
    assertTrue(Color.red(photo.getPixel(32, 24)) > 200)
    val png = shared("share_button", "image/png")
    assertTrue(png.toString().startsWith("content://com.valronor.app.fileprovider/images/shared_image_"))
    screen.press("close_preview_button")
    assertNull(camera.uiState.value.activePreview)

    // The mic toggle takes the glasses mic out of the stream and back.
    screen.press("mic_toggle")
    assertFalse(camera.uiState.value.includeAudioInStream)
    screen.press("mic_toggle")
    assertTrue(camera.uiState.value.includeAudioInStream)

    // Stopping the preview closes the stream and stops the service.
    camera.stopCamera()
    await("the stream's end") { camera.stream == null && camera.uiState.value.streamState == StreamState.STOPPED }
    val stopIntent = startedServices().last { it.component?.className == StreamingService::class.java.name }
    assertEquals("com.valronor.app.stream.STOP", stopIntent.action)
    service.onStartCommand(stopIntent, 0, 2)
    assertTrue(shadowOf(service).isStoppedBySelf)
    assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)
  }

  @Test
  fun glassesStatusDisconnectAndConnect() {
    start()
    val glasses = activity.permissionViewModel
    // The status collectors follow the mock glasses: registered, one device, active, battery.
    await("the glasses' status") { glasses.uiState.value.hasActiveDevice && glasses.uiState.value.batteryLevel != null }
    assertEquals(RegistrationState.REGISTERED, glasses.uiState.value.registrationState)
    assertEquals(1, glasses.uiState.value.devices.size)
    assertEquals(100, glasses.uiState.value.batteryLevel)
    // The Settings tab's glasses card (SectionCardContent kind 1) shows them connected, with the battery.
    screen.press("Settings")
    assertTrue(screen.texts().containsAll(listOf("${glasses.uiState.value.deviceName} · Connected", "Battery 100%")))
    // The Home tab's link panel (its icon, then Disconnect in its menu) unregisters through the companion app.
    screen.press("Home")
    screen.press("Disconnect")
    screen.press("Disconnect", 1)
    CompanionHost.idle()
    assertTrue(CompanionHost.answer(activity))
    await("the unregistration") { !glasses.uiState.value.isRegistered }
    // The card's Connect registers again (the companion app answers if it is asked; the mock kit
    // registers its glasses again by itself), then asks for the glasses camera, which is allowed.
    screen.press("Settings")
    screen.press("Connect Meta glasses")
    CompanionHost.idle()
    CompanionHost.answer(activity)
    // The settings host (StreamSettingsWithPermissions) asks once the registration completes.
    await("the registration and the camera asked") { glasses.uiState.value.isRegistered && !glasses.isRegistrationPending }
    assertFalse(glasses.uiState.value.shouldRequestCameraPermission)
    assertNull(glasses.uiState.value.recentError)
  }

  @Test
  fun aPreviewWithoutVideoRetriesOnceAtMediumQualityThenGivesUp() {
    start()
    screen.press("start_session_button")
    await("the first frame") { camera.uiState.value.hasReceivedFirstFrame }
    // The app's clock runs ahead of the glasses' frames, until 8 s pass without one.
    passSeconds(400) { camera.uiState.value.dialogMessage != null }
    assertEquals("No glasses video arrived. Retrying preview once at medium quality…", camera.uiState.value.dialogMessage)
    assertEquals(1, camera.retryCount)
    assertTrue(camera.useDefaultConfig)
    camera.dismissMessage()
    passSeconds(2) { false }
    await("the second attempt") { camera.stream != null }
    passSeconds(400) { camera.uiState.value.dialogMessage != null }
    assertTrue(camera.uiState.value.dialogMessage!!.startsWith("Camera access may be allowed, but the glasses did not send video after two attempts."))
    assertFalse(camera.isStreamRequested)
    assertNull(camera.stream)
  }

  @Test
  fun aGlassesSessionErrorIsShown() {
    start()
    screen.press("start_session_button")
    await("the first frame") { camera.uiState.value.hasReceivedFirstFrame }
    // The glasses grow hot; the session's error (CameraStateCollector kind 4) shows as a snackbar.
    kit.pairedDevices.single().setThermalLevel(ThermalLevel.CRITICAL)
    await("the error shown") { "Device thermal state is critical" in screen.texts() }
  }

  @Test
  fun glassesGoneEndTheRequestedPreview() {
    start()
    screen.press("start_session_button")
    await("the first frame") { camera.uiState.value.hasReceivedFirstFrame }
    // The device watch (ResponseFilterCollector hands on the active-glasses flag) drops the request.
    kit.unpairDevice(kit.pairedDevices.single())
    await("the request's end") { !camera.isStreamRequested }
  }

  @Test
  fun cameraPanelFromTheHomeTab() {
    start()
    val live = ViewModelProvider(activity)[LiveViewModel::class.java]
    screen.press("Camera panel")
    // From the camera panel (CameraPanelContent): Start preview starts the glasses preview, Stop preview ends it.
    screen.press("Start preview")
    await("the first frame") { camera.uiState.value.hasReceivedFirstFrame }
    screen.press("Stop preview")
    await("the stream's end") { camera.stream == null && camera.uiState.value.streamState == StreamState.STOPPED }
    // Its options reach the live view model: the orientation, Face Cam.
    screen.press("Vertical")
    assertEquals(Orientation.LANDSCAPE, live.captureOrientationFlow.value)
    screen.press("Face Cam")
    assertTrue(live.pipEnabledFlow.value)
    // The phone's back camera (chosen on the Live tab): the panel's Start preview binds its preview.
    Phone.backCamera(app)
    for (label in listOf("Live", "BACK_CAMERA", "Home", "Camera panel", "Start preview")) screen.press(label)
    await("the phone preview") { ProcessCameraProvider.getInstance(app).get().boundUseCases.any { it is Preview } }
  }

  @Test
  fun notificationSettingsShortcutOpensTheAppsSettings() {
    start()
    // The Settings tab's shortcut opens Android's notification settings for this app.
    screen.press("Settings")
    screen.press("Notification settings")
    val opened = shadowOf(activity).nextStartedActivity
    assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", opened.action)
    assertEquals(app.packageName, opened.getStringExtra("android.provider.extra.APP_PACKAGE"))
  }
}
