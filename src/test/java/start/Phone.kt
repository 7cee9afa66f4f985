// What the phone has and its other apps do, for the start and the tests: the back camera, an
// H.264 encoder and an HEVC decoder (Robolectric's camera and codecs, as a phone has them), camera
// frames of a picture, and the browser that opens a page of the stand-in services.
package start

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.Image
import android.media.MediaFormat
import android.net.Uri
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import standin.StandIn

object Phone {
  /** The back camera (Robolectric's camera). */
  fun backCamera(context: Context) {
    val back = ShadowCameraCharacteristics.newCameraCharacteristics()
    shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
    shadowOf(context.getSystemService(CameraManager::class.java)).addCamera("0", back)
  }

  /**
   * Robolectric's codecs produce no H.264: this encoder (pictures up to 1080p) frames each picture
   * the app hands it as one IDR NAL unit of at most 16 KB (as an encoder's bitrate keeps it small),
   * after SPS and PPS on the first.
   */
  fun h264Encoder() {
    var first = true
    ShadowMediaCodec.addEncoder("video/avc", ShadowMediaCodec.CodecConfig(3_200_000, 16_500) { input, output ->
      if (first) output.put(SPS_PPS).also { first = false }
      output.put(byteArrayOf(0, 0, 0, 1, 0x65)); output.put(input.limit(minOf(input.limit(), input.position() + 16_384)))
    })
  }

  /** HEVC access units the phone's decoder has taken. */
  val decoded = AtomicInteger()

  /**
   * The HEVC decoder that HevcDecoder finds in MediaCodecList (access units up to 128 KB): it renders
   * to the surface it is given, where Robolectric draws no picture.
   */
  fun hevcDecoder() {
    val hevc = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, 1920, 1080))
        .setProfileLevels(arrayOf()).setColorFormats(intArrayOf()).build()
    ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.android.hevc.decoder").setCapabilities(hevc).build())
    ShadowMediaCodec.addDecoder("c2.android.hevc.decoder", ShadowMediaCodec.CodecConfig(131_072, 0) { _, _ -> decoded.incrementAndGet() })
  }

  // H.264 Baseline SPS (320x240) and PPS, Annex-B.
  private val SPS_PPS = byteArrayOf(0, 0, 0, 1, 0x67, 0x42, 0xC0.toByte(), 0x0D, 0xDA.toByte(), 0x05, 0x07, 0xEC.toByte(), 0x04, 0x40, 0, 0, 3, 0, 0x40, 0, 0, 0x0F, 0x03, 0xC5.toByte(), 0x0A, 0xA8.toByte(),
      0, 0, 0, 1, 0x68, 0xCE.toByte(), 0x0F, 0xC8.toByte())

  /** A picture file as the camera sees it: a frame of its luma. */
  fun frame(picture: File, onClose: () -> Unit = {}): ImageProxy {
    val image = ImageIO.read(picture) ?: error("Not a picture: $picture")
    val luma = ByteArray(image.width * image.height) { i ->
      val rgb = image.getRGB(i % image.width, i / image.width)
      ((rgb shr 16 and 255) * 299 + (rgb shr 8 and 255) * 587 + (rgb and 255) * 114).div(1000).toByte()
    }
    return frame(image.width, image.height, luma, onClose)
  }

  /** A camera frame (YUV_420_888, its luma plane only) as CameraX hands it to an analyzer. */
  fun frame(width: Int, height: Int, luma: ByteArray, onClose: () -> Unit = {}): ImageProxy {
    val image = object : Image() {
      override fun getFormat() = ImageFormat.YUV_420_888
      override fun getWidth() = width
      override fun getHeight() = height
      override fun getTimestamp() = 0L
      override fun getTransform() = 0
      override fun getScalingMode() = 0
      override fun getPlanes() = arrayOf<Plane>(object : Plane() {
        override fun getRowStride() = width
        override fun getPixelStride() = 1
        override fun getBuffer() = ByteBuffer.wrap(luma)
      })
      override fun close() {}
    }
    return object : ImageProxy {
      override fun getImage() = image
      override fun getImageInfo() = ImageInfo { 0 }
      override fun getWidth() = width
      override fun getHeight() = height
      override fun getFormat() = image.format
      override fun close() = onClose()
    }
  }

  /** The browser: opens [url] (a page of the stand-in services) and follows its redirects; the link it ends on that is not a web page (the app's deep link), or null. */
  fun browse(url: String): Uri? {
    var next = url
    while (true) {
      val page = URL(if (Uri.parse(next).host == "127.0.0.1") next else StandIn.url(next)).openConnection() as HttpURLConnection
      page.instanceFollowRedirects = false
      page.readTimeout = 10_000
      val location = page.getHeaderField("Location") ?: return null.also { page.responseCode }
      if (!location.startsWith("http")) return Uri.parse(location)
      next = location
    }
  }
}
