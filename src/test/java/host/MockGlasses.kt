package host

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitInterface
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitConfig
import java.io.ByteArrayOutputStream
import java.io.File
import org.robolectric.Shadows.shadowOf

/**
 * The phone as a user of the glasses has it before the app starts: Nearby devices, camera and
 * microphone allowed, and a pair of mock glasses (the SDK's mock kit) registered, on and worn,
 * whose camera sends [pictures] moving pictures and whose photo is an orange picture.
 */
object MockGlasses {
  fun pair(app: Application, pictures: Int = 60): MockDeviceKitInterface {
    shadowOf(app).grantPermissions(
        Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    Wearables.initialize(app)
    val kit = MockDeviceKit.getInstance(app)
    kit.enable(MockDeviceKitConfig(initiallyRegistered = true, initialPermissionsGranted = true))
    val glasses = kit.pairGlasses(GlassesModel.RAYBAN_META).getOrNull()!!
    glasses.powerOn()
    glasses.don()
    val feed = File(app.cacheDir, "glasses-feed.y4m")
    val out = ByteArrayOutputStream()
    out.write("YUV4MPEG2 W144 H256 F15:1 Ip A1:1 C420jpeg\n".toByteArray())
    repeat(pictures) { n ->
      out.write("FRAME\n".toByteArray())
      out.write(ByteArray(144 * 256) { i -> if (i % 144 / 16 == n % 9) 235.toByte() else 60 })
      out.write(ByteArray(144 * 256 / 2) { 128.toByte() })
    }
    feed.writeBytes(out.toByteArray())
    glasses.services.camera.setCameraFeed(Uri.fromFile(feed))
    val photo = File(app.cacheDir, "glasses-photo.jpg")
    photo.outputStream().use {
      Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(230, 120, 30)) }
          .compress(Bitmap.CompressFormat.JPEG, 90, it)
    }
    glasses.services.camera.setCapturedImage(Uri.fromFile(photo))
    return kit
  }
}
