/*
 * Feeds the mock glasses a generated ten-picture Y4M video and starts a low-quality, 15 fps,
 * compressed camera stream in a session. Its states, frames and errors are collected on IO
 * threads. The stream is stopped after four picture frames or 50 idle rounds, whichever comes
 * first. The test then expects STREAMING to have been seen, the stream CLOSED and no errors. Every
 * non-config frame must be compressed, 360 by 640, and begin with an HEVC start code.
 */
package com.valronor.app

import android.net.Uri
import com.meta.wearable.dat.camera.addCamera
import com.meta.wearable.dat.camera.types.StreamConfiguration
import com.meta.wearable.dat.camera.types.StreamState
import com.meta.wearable.dat.camera.types.VideoFrame
import com.meta.wearable.dat.camera.types.VideoQuality
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.selectors.AutoDeviceSelector
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitConfig
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** S6 on the mock glasses: the camera streams the mock kit's camera feed as HEVC, then stops. */
@RunWith(RobolectricTestRunner::class)
class WearablesStreamTest {
  @Test
  fun streamsTheMockCameraFeed() {
    val app = RuntimeEnvironment.getApplication()
    Wearables.initialize(app)
    val kit = MockDeviceKit.getInstance(app)
    kit.enable(MockDeviceKitConfig(initiallyRegistered = true, initialPermissionsGranted = true))
    val scope = CoroutineScope(Dispatchers.IO)
    try {
      val glasses = kit.pairGlasses(GlassesModel.RAYBAN_META).getOrNull()!!
      glasses.powerOn()
      glasses.don()
      val feed = File(app.cacheDir, "feed.y4m").apply { writeBytes(movingPictures(144, 256, 10)) }
      glasses.services.camera.setCameraFeed(Uri.fromFile(feed))
      CompanionHost.idle()
      val session = Wearables.createSession(AutoDeviceSelector()).getOrNull()!!
      session.start()
      CompanionHost.idle()
      val config = StreamConfiguration(videoQuality = VideoQuality.LOW, frameRate = 15, compressVideo = true)
      val stream = session.addCamera(config).getOrNull()!!.stream
      // The collectors add to these lists from Dispatchers.IO threads while the test thread reads
      // them, so each one is a CopyOnWriteArrayList.
      val states = CopyOnWriteArrayList<StreamState>()
      val frames = CopyOnWriteArrayList<VideoFrame>()
      val errors = CopyOnWriteArrayList<Any>()
      stream.state.onEach { states += it }.launchIn(scope)
      stream.videoStream.onEach { frames += it }.launchIn(scope)
      stream.errorStream.onEach { errors += it }.launchIn(scope)

      assertTrue(stream.start().isSuccess)
      // Codec config frames carry no picture, so they are left out of this count as well as out of
      // the checks below.
      repeat(50) { if (frames.count { !it.isCodecConfig } < 4) CompanionHost.idle() }
      stream.stop()
      CompanionHost.idle()

      assertTrue(StreamState.STREAMING in states)
      assertEquals(StreamState.CLOSED, stream.state.value)
      assertEquals(emptyList<Any>(), errors)
      val pictures = frames.filter { !it.isCodecConfig }
      assertTrue(pictures.size >= 4)
      for (frame in pictures) {
        assertTrue(frame.isCompressed)
        assertEquals(360 to 640, frame.width to frame.height)
        // These are the first five bytes, a four-byte start code and then the NAL header byte;
        // duplicate() leaves the frame buffer's position untouched.
        val head = ByteArray(5).also { frame.buffer.duplicate().get(it) }
        assertEquals(listOf<Byte>(0, 0, 0, 1, 0x40), head.toList()) // an HEVC access unit, its VPS first
      }
      session.stop()
      CompanionHost.idle()
      kit.unpairDevice(glasses)
    } finally {
      scope.cancel()
      kit.disable()
    }
  }

  /** A YUV4MPEG2 video of [count] pictures: a bright bar sweeping over a grey gradient. */
  private fun movingPictures(width: Int, height: Int, count: Int): ByteArray {
    val out = ByteArrayOutputStream()
    // In Y4M, Ip means progressive, A1:1 means square pixels and C420jpeg means 4:2:0 chroma, so
    // each FRAME holds width*height luma bytes followed by width*height/2 chroma bytes.
    out.write("YUV4MPEG2 W$width H$height F15:1 Ip A1:1 C420jpeg\n".toByteArray())
    for (n in 0 until count) {
      out.write("FRAME\n".toByteArray())
      for (y in 0 until height) for (x in 0 until width) {
        // In the 16-pixel column where x/16 == n, luma is 235, so the bar moves one column per
        // picture. Elsewhere it is a diagonal gradient: at x=143, y=255 it is 16 + 398*200/400 =
        // 215.
        out.write(if (x / 16 == n) 235 else 16 + (x + y) * 200 / (width + height))
      }
      // Both chroma planes are 128, so only luma varies.
      out.write(ByteArray(width * height / 2) { 128.toByte() })
    }
    return out.toByteArray()
  }
}
