/*
 * Pairs mock glasses, powers them on and puts them on, then gives them a one-picture Y4M camera
 * feed and a JPEG to return as the captured photo. It then opens a session with a compressed
 * camera stream. A capture before stream.start() must fail with DeviceDisconnected. A capture
 * while streaming must return the JPEG's exact bytes, wrapped as HEIC data.
 */
package com.valronor.app

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.meta.wearable.dat.camera.addCamera
import com.meta.wearable.dat.camera.types.CaptureError
import com.meta.wearable.dat.camera.types.PhotoData
import com.meta.wearable.dat.camera.types.StreamConfiguration
import com.meta.wearable.dat.camera.types.StreamState
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.selectors.AutoDeviceSelector
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitConfig
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * S7 on the mock glasses: while the camera streams, a photo is taken (the glasses' captured
 * image, as HEIC data); before the stream has started there is none (DeviceDisconnected).
 */
@RunWith(RobolectricTestRunner::class)
class WearablesCaptureTest {
  @Test
  fun capturesAPhotoWhileStreaming() {
    val app = RuntimeEnvironment.getApplication()
    Wearables.initialize(app)
    val kit = MockDeviceKit.getInstance(app)
    kit.enable(MockDeviceKitConfig(initiallyRegistered = true, initialPermissionsGranted = true))
    val scope = CoroutineScope(Dispatchers.IO)
    try {
      val glasses = kit.pairGlasses(GlassesModel.RAYBAN_META).getOrNull()!!
      glasses.powerOn()
      glasses.don()
      val feed = File(app.cacheDir, "feed.y4m")
      // One 4:2:0 picture of 144 by 256 is 36864 luma bytes plus 18432 chroma bytes, so 55296
      // bytes in all, every one set to 90.
      val grey = ByteArray(144 * 256 * 3 / 2) { 90 }
      feed.writeBytes("YUV4MPEG2 W144 H256 F15:1 C420jpeg\nFRAME\n".toByteArray() + grey)
      glasses.services.camera.setCameraFeed(Uri.fromFile(feed))
      val picture = File(app.cacheDir, "picture.jpg")
      picture.outputStream().use {
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 120, 40)) }
            .compress(Bitmap.CompressFormat.JPEG, 90, it)
      }
      glasses.services.camera.setCapturedImage(Uri.fromFile(picture))
      CompanionHost.idle()
      val session = Wearables.createSession(AutoDeviceSelector()).getOrNull()!!
      session.start()
      CompanionHost.idle()
      val stream = session.addCamera(StreamConfiguration(compressVideo = true)).getOrNull()!!.stream

      val beforeStart = runBlocking { stream.capturePhoto() }
      assertTrue(beforeStart.errorOrNull() is CaptureError.DeviceDisconnected)

      stream.start()
      // This is a bounded wait of at most 50 idle rounds, which are skipped once the state reads
      // STREAMING; if that never happens, the loop just ends and the assertions below decide.
      repeat(50) { if (stream.state.value != StreamState.STREAMING) CompanionHost.idle() }
      // The capture runs on the IO scope, not inside runBlocking, so that this thread stays free
      // to call CompanionHost.idle() up to 100 times while the photo is pending.
      val photo = scope.async { stream.capturePhoto() }
      repeat(100) { if (!photo.isCompleted) CompanionHost.idle() }
      val result = runBlocking { photo.await() }
      val data = (result.getOrNull() as PhotoData.HEIC).data
      // duplicate() reads through an independent position, so data keeps its own position; the
      // photo must be the JPEG file's bytes unchanged.
      assertEquals(picture.readBytes().toList(), ByteArray(data.remaining()).also { data.duplicate().get(it) }.toList())
      stream.stop()
      session.stop()
      CompanionHost.idle()
      kit.unpairDevice(glasses)
    } finally {
      scope.cancel()
      kit.disable()
    }
  }
}
