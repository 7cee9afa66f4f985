/*
 * Starts BroadcastService the way the app does, through BroadcastControl.startBroadcast and the
 * START intent that call leaves queued, and publishes to destinations on a LocalRtmpServer. setUp
 * installs AndroidKeyStoreStandIn, a back camera and an H.264 encoder. Each test polls the static
 * BroadcastService.state and ends the broadcast through a STOP intent. assertRecorded then probes
 * the recording the server kept for each stream. tearDown closes the server and clears the codecs
 * so the next test starts from none.
 */
package com.valronor.app.broadcast

import android.Manifest
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import app.broadcast.control2.BroadcastControl
import app.delegate.MultiDelegate
import chat.CameraSource
import chat.Orientation
import chat.Platform
import chat.StreamDestination
import host.AndroidKeyStoreStandIn
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaCodec
import start.LocalRtmpServer
import start.Phone
import start.Screen.Companion.await

/** START with destinations on a local RTMP server publishes the back camera and the microphone to each; the notification's End live (STOP) ends it. */
@RunWith(RobolectricTestRunner::class)
class BroadcastServiceTest {
    private lateinit var server: LocalRtmpServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        server = LocalRtmpServer()
        Phone.backCamera(app)
        Phone.h264Encoder()
    }

    @After
    fun tearDown() {
        server.close()
        ShadowMediaCodec.clearCodecs()
    }

    private fun destination(name: String, url: String) =
        StreamDestination(platform = Platform.CUSTOM, name = name, serverUrl = url, streamKey = name.lowercase(), channelId = null)

    private fun start(vararg targets: StreamDestination): ServiceController<BroadcastService> {
        // The 15 here is what assertRecorded expects as 15/1, and 800_000 is the bitrate the stall
        // test waits to see fall below.
        BroadcastControl.startBroadcast(app, arrayListOf(*targets), CameraSource.BACK_CAMERA, Orientation.LANDSCAPE, 320, 240, 15, 800_000)
        val intent = shadowOf(app).nextStartedService
        assertEquals("valronor.broadcast.START", intent.action)
        // startBroadcast only queues the intent; Robolectric does not run started services, so the
        // service is built and handed that intent with start id 1.
        return Robolectric.buildService(BroadcastService::class.java, intent).create().startCommand(0, 1)
    }

    private fun stop(controller: ServiceController<BroadcastService>) {
        // STOP reaches the same controller that START went to, as it would reach a running
        // service.
        controller.withIntent(Intent(app, BroadcastService::class.java).setAction("valronor.broadcast.STOP")).startCommand(0, 2)
    }

    /** The stream ends on the server (its recording appears), holding the app's metadata (onMetaData), video and audio. */
    private fun assertRecorded(stream: String) {
        await("$stream ended") { server.recording(stream).exists() }
        val probe = server.probe(stream)
        assertEquals("$stream: $probe", "Valronor", probe.getJSONObject("format").getJSONObject("tags").getString("encoder"))
        val streams = probe.getJSONArray("streams").let { a -> List(a.length()) { a.getJSONObject(it) } }
        // Packets are counted by codec type, and a stream without nb_read_packets counts as 0, so
        // a missing video or audio track fails the check below.
        val packets = streams.associate { it.getString("codec_type") to it.optString("nb_read_packets", "0").toInt() }
        assertTrue("$stream: $probe", (packets["video"] ?: 0) > 0 && (packets["audio"] ?: 0) > 0)
        val video = streams.first { it.getString("codec_type") == "video" }
        assertEquals("$stream: $probe", "h264 15/1", video.getString("codec_name") + " " + video.getString("avg_frame_rate"))
    }

    @Test
    fun publishesToEveryDestinationAndEndLiveClosesThem() {
        val a = destination("A", server.url)
        val b = destination("B", server.url)
        val controller = start(a, b)
        await("both live") { BroadcastService.state.get().connectedIds == setOf(a.id, b.id) }
        assertEquals("2/2 live", BroadcastService.state.get().status)
        assertEquals(731, shadowOf(controller.get()).lastForegroundNotificationId)
        // The broadcast stays live for a moment before it ends.
        Thread.sleep(1500)
        // The notification's "End live" action ends it.
        val endLive = shadowOf(controller.get()).lastForegroundNotification.actions.single { it.title == "End live" }
        endLive.actionIntent.send()
        // send() only queues the STOP intent, which is then delivered to the controller the same
        // way stop() does.
        controller.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        assertEquals("Ready", BroadcastService.state.get().status)
        assertEquals(null, controller.get().session)
        assertRecorded("a")
        assertRecorded("b")
    }

    @Test
    fun aRefusingServerIsReportedWhileTheOtherGoesOn() {
        val ok = destination("Ok", server.url)
        // Nothing in this test listens on this port, so this destination cannot connect while ok
        // does.
        val refused = destination("Refused", "rtmp://127.0.0.1:${LocalRtmpServer.freePort()}/live")
        val controller = start(ok, refused)
        await("the refused destination reported") {
            val state = BroadcastService.state.get()
            state.connectedIds == setOf(ok.id) && state.status.startsWith("Refused:")
        }
        Thread.sleep(1500)
        stop(controller)
        assertRecorded("ok")
    }

    @Test
    fun theBitrateDropsWhileWritesAreBlocked() {
        // A link to the server that stops carrying the stream once it is live.
        val link = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).apply { receiveBufferSize = 4096 }
        val stalled = java.util.concurrent.atomic.AtomicBoolean()
        // The relay accepts one connection. Server replies are copied back to the client on their
        // own thread. Client bytes are forwarded until stalled is set or read returns -1, where
        // break ends the loop.
        thread(isDaemon = true) {
            val client = link.accept()
            val upstream = Socket("127.0.0.1", server.port)
            thread(isDaemon = true) { runCatching { upstream.getInputStream().copyTo(client.getOutputStream()) } }
            val buffer = ByteArray(4096)
            runCatching { while (!stalled.get()) upstream.getOutputStream().write(buffer, 0, client.getInputStream().read(buffer).takeIf { it >= 0 } ?: break) }
        }
        val slow = destination("Slow", "rtmp://127.0.0.1:${link.localPort}/live")
        val controller = start(slow)
        await("live") { BroadcastService.state.get().connectedIds == setOf(slow.id) }
        // From here the relay stops forwarding, so the service's writes back up until its bitrate
        // has to fall below its starting 800_000.
        stalled.set(true)
        await("the bitrate lowered") { controller.get().bitrate < 800_000 }
        stop(controller)
        link.close()
    }

    @Test
    fun selfiePipRunsInsideTheBroadcast() {
        // Turns on the capture.pip preference, grants the camera permission and adds a front
        // camera as id "1" beside the back camera that setUp added.
        MultiDelegate(app).putStringPref("capture.pip", "true")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val front = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("1", front)
        val pip = destination("Pip", server.url)
        val controller = start(pip)
        // Robolectric's camera lists no front and back pair that can run together.
        await("the PiP's answer") { BroadcastService.state.get().let { it.pipStatus.isNotEmpty() && it.connectedIds == setOf(pip.id) } }
        assertEquals("This phone cannot run front and back cameras together. Use Meta glasses for selfie PiP.", BroadcastService.state.get().pipStatus)
        stop(controller)
    }
}
