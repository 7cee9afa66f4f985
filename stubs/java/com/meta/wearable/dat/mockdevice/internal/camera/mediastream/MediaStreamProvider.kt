// Stand-in for the served mock device kit's MediaStreamProvider, a device piece: the camera feed
// of the mock glasses (MockCameraKit.setCameraFeed(uri)). The served one reads an H.264 or HEVC
// video through MediaExtractor, which under Robolectric reads no file, and Robolectric's MediaCodec
// encodes nothing. This one reads the feed as an uncompressed YUV4MPEG2 video (4:2:0 pictures) and
// encodes each picture itself as a real H.264 access unit: an IDR slice of I_PCM macroblocks
// (Baseline profile), with SPS and PPS as the config frame, the form MediaExtractor hands on.
// The served MediaStreamingWarpService sends these frames to the SDK as the glasses would.
package com.meta.wearable.dat.mockdevice.internal.camera.mediastream

import android.content.Context
import android.net.Uri
import android.util.Log
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

class MediaStreamProvider {

  data class MediaStreamData(
      val mimeType: String,
      val frames: List<ByteBuffer>,
      val configFrame: ByteBuffer?,
  )

  fun provideVideoFrameData(context: Context, uri: Uri): MediaStreamData? {
    val bytes =
        try {
          context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: Exception) {
          null
        }
    if (bytes == null) {
      Log.e(TAG, "Cannot read the camera feed $uri")
      return null
    }
    val video = Y4m.parse(bytes)
    if (video == null || video.pictures.isEmpty()) {
      Log.e(TAG, "No video track found in video file")
      return null
    }
    val encoder = H264PcmEncoder(video.width, video.height)
    val frames = video.pictures.mapIndexed { i, picture -> ByteBuffer.wrap(encoder.encode(picture, i)) }
    return MediaStreamData("video/avc", frames, ByteBuffer.wrap(encoder.config()))
  }

  companion object {
    private const val TAG = "MediaStreamProvider"
  }

  /** A YUV4MPEG2 video: its 4:2:0 pictures, each Y, then Cb, then Cr planes. */
  private class Y4m(val width: Int, val height: Int, val pictures: List<ByteArray>) {
    companion object {
      fun parse(bytes: ByteArray): Y4m? {
        val headerEnd = bytes.indexOf('\n'.code.toByte())
        if (headerEnd < 0) return null
        val header = String(bytes, 0, headerEnd, Charsets.US_ASCII).split(' ')
        if (header.first() != "YUV4MPEG2") return null
        val width = header.firstOrNull { it.startsWith("W") }?.drop(1)?.toIntOrNull() ?: return null
        val height = header.firstOrNull { it.startsWith("H") }?.drop(1)?.toIntOrNull() ?: return null
        val colour = header.firstOrNull { it.startsWith("C") } ?: "C420"
        if (!colour.startsWith("C420")) return null
        val size = width * height + 2 * ((width + 1) / 2) * ((height + 1) / 2)
        val pictures = mutableListOf<ByteArray>()
        var at = headerEnd + 1
        while (at < bytes.size) {
          val lineEnd = (at until bytes.size).firstOrNull { bytes[it] == '\n'.code.toByte() } ?: break
          if (!String(bytes, at, lineEnd - at, Charsets.US_ASCII).startsWith("FRAME")) break
          at = lineEnd + 1
          if (at + size > bytes.size) break
          pictures += bytes.copyOfRange(at, at + size)
          at += size
        }
        return Y4m(width, height, pictures)
      }
    }
  }

  /** H.264 Baseline: every picture an IDR slice of I_PCM macroblocks (its samples as they are). */
  private class H264PcmEncoder(private val width: Int, private val height: Int) {
    private val mbWidth = (width + 15) / 16
    private val mbHeight = (height + 15) / 16

    fun config(): ByteArray {
      val sps = Bits()
      sps.u(8, 66) // profile_idc: Baseline
      sps.u(8, 0xC0) // constraint_set0 and set1
      sps.u(8, 31) // level 3.1
      sps.ue(0) // seq_parameter_set_id
      sps.ue(0) // log2_max_frame_num_minus4
      sps.ue(2) // pic_order_cnt_type
      sps.ue(1) // max_num_ref_frames
      sps.u(1, 0) // gaps_in_frame_num_value_allowed_flag
      sps.ue(mbWidth - 1)
      sps.ue(mbHeight - 1)
      sps.u(1, 1) // frame_mbs_only_flag
      sps.u(1, 1) // direct_8x8_inference_flag
      val cropRight = (mbWidth * 16 - width) / 2
      val cropBottom = (mbHeight * 16 - height) / 2
      if (cropRight > 0 || cropBottom > 0) {
        sps.u(1, 1)
        sps.ue(0)
        sps.ue(cropRight)
        sps.ue(0)
        sps.ue(cropBottom)
      } else {
        sps.u(1, 0)
      }
      sps.u(1, 0) // vui_parameters_present_flag
      sps.trailing()
      val pps = Bits()
      pps.ue(0) // pic_parameter_set_id
      pps.ue(0) // seq_parameter_set_id
      pps.u(1, 0) // entropy_coding_mode_flag: CAVLC
      pps.u(1, 0) // bottom_field_pic_order_in_frame_present_flag
      pps.ue(0) // num_slice_groups_minus1
      pps.ue(0) // num_ref_idx_l0_default_active_minus1
      pps.ue(0) // num_ref_idx_l1_default_active_minus1
      pps.u(1, 0) // weighted_pred_flag
      pps.u(2, 0) // weighted_bipred_idc
      pps.se(0) // pic_init_qp_minus26
      pps.se(0) // pic_init_qs_minus26
      pps.se(0) // chroma_qp_index_offset
      pps.u(1, 0) // deblocking_filter_control_present_flag
      pps.u(1, 0) // constrained_intra_pred_flag
      pps.u(1, 0) // redundant_pic_cnt_present_flag
      pps.trailing()
      return nal(0x67, sps.bytes()) + nal(0x68, pps.bytes())
    }

    fun encode(picture: ByteArray, index: Int): ByteArray {
      val chromaWidth = (width + 1) / 2
      val chromaHeight = (height + 1) / 2
      val cb = width * height
      val cr = cb + chromaWidth * chromaHeight
      val slice = Bits()
      slice.ue(0) // first_mb_in_slice
      slice.ue(7) // slice_type: I (all slices)
      slice.ue(0) // pic_parameter_set_id
      slice.u(4, 0) // frame_num
      slice.ue(index % 2) // idr_pic_id: differs between neighbouring IDR pictures
      slice.u(1, 0) // no_output_of_prior_pics_flag
      slice.u(1, 0) // long_term_reference_flag
      slice.se(0) // slice_qp_delta
      for (mbY in 0 until mbHeight) {
        for (mbX in 0 until mbWidth) {
          slice.ue(25) // mb_type: I_PCM
          slice.align()
          for (y in 0 until 16) for (x in 0 until 16) {
            slice.byte(sample(picture, 0, width, height, mbX * 16 + x, mbY * 16 + y))
          }
          for (plane in intArrayOf(cb, cr)) {
            for (y in 0 until 8) for (x in 0 until 8) {
              slice.byte(sample(picture, plane, chromaWidth, chromaHeight, mbX * 8 + x, mbY * 8 + y))
            }
          }
        }
      }
      slice.trailing()
      return nal(0x65, slice.bytes())
    }

    /** A sample of a plane; macroblocks past the picture's edge repeat its last row or column. */
    private fun sample(picture: ByteArray, plane: Int, w: Int, h: Int, x: Int, y: Int): Int =
        picture[plane + minOf(y, h - 1) * w + minOf(x, w - 1)].toInt() and 0xFF

    /** A NAL unit with its start code, emulation prevention bytes inserted. */
    private fun nal(header: Int, rbsp: ByteArray): ByteArray {
      val out = ByteArrayOutputStream(rbsp.size + rbsp.size / 64 + 8)
      out.write(byteArrayOf(0, 0, 0, 1, header.toByte()))
      var zeros = 0
      for (b in rbsp) {
        val v = b.toInt() and 0xFF
        if (zeros >= 2 && v <= 3) {
          out.write(3)
          zeros = 0
        }
        out.write(v)
        zeros = if (v == 0) zeros + 1 else 0
      }
      return out.toByteArray()
    }
  }

  /** An RBSP bit writer: fixed-width fields and Exp-Golomb codes. */
  private class Bits {
    private val out = ByteArrayOutputStream()
    private var current = 0
    private var count = 0

    fun u(bits: Int, value: Int) {
      for (i in bits - 1 downTo 0) bit((value shr i) and 1)
    }

    fun ue(value: Int) {
      val v = value + 1
      val length = 32 - Integer.numberOfLeadingZeros(v)
      u(length - 1, 0)
      u(length, v)
    }

    fun se(value: Int) = ue(if (value > 0) 2 * value - 1 else -2 * value)

    fun byte(value: Int) {
      if (count == 0) out.write(value) else u(8, value)
    }

    fun align() {
      while (count != 0) bit(0)
    }

    fun trailing() {
      bit(1)
      align()
    }

    fun bytes(): ByteArray = out.toByteArray()

    private fun bit(b: Int) {
      current = (current shl 1) or b
      if (++count == 8) {
        out.write(current)
        current = 0
        count = 0
      }
    }
  }
}
