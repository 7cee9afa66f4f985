// Stand-in for the served mock device kit's MediaStreamProvider, a device piece: the camera feed
// of the mock glasses (MockCameraKit.setCameraFeed(uri)). The served one reads an H.264 or HEVC
// video through MediaExtractor, which under Robolectric reads no file, and Robolectric's MediaCodec
// encodes nothing. This one reads the feed as an uncompressed YUV4MPEG2 video (4:2:0 pictures) and
// encodes each picture itself as a real HEVC access unit, as the glasses send their video: an IDR
// picture of PCM coding units (Main profile), its VPS, SPS and PPS in band before each picture and
// as the config frame, the form MediaExtractor hands on.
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
    val encoder = HevcPcmEncoder(video.width, video.height)
    // Each picture is encoded when the service takes it, so the first frame goes out at once.
    val frames = object : AbstractList<ByteBuffer>() {
      override val size = video.pictures.size
      override fun get(index: Int): ByteBuffer = ByteBuffer.wrap(encoder.encode(video.pictures[index]))
    }
    return MediaStreamData("video/hevc", frames, ByteBuffer.wrap(encoder.config()))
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

  /**
   * HEVC Main: every picture an IDR of 16x16 coding tree units, each its own slice and coded as
   * one PCM coding unit (its samples as they are). One slice a unit keeps the arithmetic coder's
   * one context-coded bin (split_cu_flag = 0) at its initial state.
   */
  private class HevcPcmEncoder(private val width: Int, private val height: Int) {
    private val ctbWidth = (width + 15) / 16
    private val ctbHeight = (height + 15) / 16
    private val addressBits = 32 - Integer.numberOfLeadingZeros(ctbWidth * ctbHeight - 1)

    fun config(): ByteArray {
      val vps = Bits()
      vps.u(4, 0) // vps_video_parameter_set_id
      vps.u(2, 3) // vps_base_layer_internal_flag, vps_base_layer_available_flag
      vps.u(6, 0) // vps_max_layers_minus1
      vps.u(3, 0) // vps_max_sub_layers_minus1
      vps.u(1, 1) // vps_temporal_id_nesting_flag
      vps.u(16, 0xFFFF)
      profileTierLevel(vps)
      vps.u(1, 1) // vps_sub_layer_ordering_info_present_flag
      vps.ue(0) // vps_max_dec_pic_buffering_minus1
      vps.ue(0) // vps_max_num_reorder_pics
      vps.ue(0) // vps_max_latency_increase_plus1
      vps.u(6, 0) // vps_max_layer_id
      vps.ue(0) // vps_num_layer_sets_minus1
      vps.u(1, 0) // vps_timing_info_present_flag
      vps.u(1, 0) // vps_extension_flag
      vps.trailing()
      val sps = Bits()
      sps.u(4, 0) // sps_video_parameter_set_id
      sps.u(3, 0) // sps_max_sub_layers_minus1
      sps.u(1, 1) // sps_temporal_id_nesting_flag
      profileTierLevel(sps)
      sps.ue(0) // sps_seq_parameter_set_id
      sps.ue(1) // chroma_format_idc: 4:2:0
      sps.ue(ctbWidth * 16)
      sps.ue(ctbHeight * 16)
      val cropRight = (ctbWidth * 16 - width) / 2
      val cropBottom = (ctbHeight * 16 - height) / 2
      if (cropRight > 0 || cropBottom > 0) {
        sps.u(1, 1)
        sps.ue(0)
        sps.ue(cropRight)
        sps.ue(0)
        sps.ue(cropBottom)
      } else {
        sps.u(1, 0)
      }
      sps.ue(0) // bit_depth_luma_minus8
      sps.ue(0) // bit_depth_chroma_minus8
      sps.ue(0) // log2_max_pic_order_cnt_lsb_minus4
      sps.u(1, 1) // sps_sub_layer_ordering_info_present_flag
      sps.ue(0) // sps_max_dec_pic_buffering_minus1
      sps.ue(0) // sps_max_num_reorder_pics
      sps.ue(0) // sps_max_latency_increase_plus1
      sps.ue(0) // log2_min_luma_coding_block_size_minus3: 8x8
      sps.ue(1) // log2_diff_max_min_luma_coding_block_size: 16x16 tree units
      sps.ue(0) // log2_min_luma_transform_block_size_minus2
      sps.ue(2) // log2_diff_max_min_luma_transform_block_size
      sps.ue(0) // max_transform_hierarchy_depth_inter
      sps.ue(0) // max_transform_hierarchy_depth_intra
      sps.u(1, 0) // scaling_list_enabled_flag
      sps.u(1, 0) // amp_enabled_flag
      sps.u(1, 0) // sample_adaptive_offset_enabled_flag
      sps.u(1, 1) // pcm_enabled_flag
      sps.u(4, 7) // pcm_sample_bit_depth_luma_minus1
      sps.u(4, 7) // pcm_sample_bit_depth_chroma_minus1
      sps.ue(1) // log2_min_pcm_luma_coding_block_size_minus3: 16x16
      sps.ue(0) // log2_diff_max_min_pcm_luma_coding_block_size
      sps.u(1, 1) // pcm_loop_filter_disabled_flag
      sps.ue(0) // num_short_term_ref_pic_sets
      sps.u(1, 0) // long_term_ref_pics_present_flag
      sps.u(1, 0) // sps_temporal_mvp_enabled_flag
      sps.u(1, 0) // strong_intra_smoothing_enabled_flag
      sps.u(1, 0) // vui_parameters_present_flag
      sps.u(1, 0) // sps_extension_present_flag
      sps.trailing()
      val pps = Bits()
      pps.ue(0) // pps_pic_parameter_set_id
      pps.ue(0) // pps_seq_parameter_set_id
      pps.u(1, 0) // dependent_slice_segments_enabled_flag
      pps.u(1, 0) // output_flag_present_flag
      pps.u(3, 0) // num_extra_slice_header_bits
      pps.u(1, 0) // sign_data_hiding_enabled_flag
      pps.u(1, 0) // cabac_init_present_flag
      pps.ue(0) // num_ref_idx_l0_default_active_minus1
      pps.ue(0) // num_ref_idx_l1_default_active_minus1
      pps.se(0) // init_qp_minus26
      pps.u(1, 0) // constrained_intra_pred_flag
      pps.u(1, 0) // transform_skip_enabled_flag
      pps.u(1, 0) // cu_qp_delta_enabled_flag
      pps.se(0) // pps_cb_qp_offset
      pps.se(0) // pps_cr_qp_offset
      pps.u(1, 0) // pps_slice_chroma_qp_offsets_present_flag
      pps.u(2, 0) // weighted_pred_flag, weighted_bipred_flag
      pps.u(1, 0) // transquant_bypass_enabled_flag
      pps.u(2, 0) // tiles_enabled_flag, entropy_coding_sync_enabled_flag
      pps.u(1, 0) // pps_loop_filter_across_slices_enabled_flag
      pps.u(1, 1) // deblocking_filter_control_present_flag
      pps.u(1, 0) // deblocking_filter_override_enabled_flag
      pps.u(1, 1) // pps_deblocking_filter_disabled_flag
      pps.u(1, 0) // pps_scaling_list_data_present_flag
      pps.u(1, 0) // lists_modification_present_flag
      pps.ue(0) // log2_parallel_merge_level_minus2
      pps.u(1, 0) // slice_segment_header_extension_present_flag
      pps.u(1, 0) // pps_extension_present_flag
      pps.trailing()
      return nal(32, vps.bytes()) + nal(33, sps.bytes()) + nal(34, pps.bytes())
    }

    /** Main profile, Main tier, level 3.1, progressive frames; no sub-layers. */
    private fun profileTierLevel(b: Bits) {
      b.u(8, 1) // general_profile_space, general_tier_flag, general_profile_idc: Main
      b.u(16, 0x6000) // general_profile_compatibility_flag[1], [2]
      b.u(16, 0)
      b.u(4, 0b1001) // progressive_source, interlaced_source, non_packed, frame_only
      b.u(22, 0)
      b.u(22, 0)
      b.u(8, 93) // general_level_idc
    }

    /** An access unit: the parameter sets in band, as a camera's encoder repeats them at each IDR, then the slices. */
    fun encode(picture: ByteArray): ByteArray {
      val chromaWidth = (width + 1) / 2
      val chromaHeight = (height + 1) / 2
      val cb = width * height
      val cr = cb + chromaWidth * chromaHeight
      val out = ByteArrayOutputStream()
      out.write(config())
      for (ctbY in 0 until ctbHeight) for (ctbX in 0 until ctbWidth) {
        val address = ctbY * ctbWidth + ctbX
        val slice = Bits()
        slice.u(1, if (address == 0) 1 else 0) // first_slice_segment_in_pic_flag
        slice.u(1, 0) // no_output_of_prior_pics_flag
        slice.ue(0) // slice_pic_parameter_set_id
        if (address > 0) slice.u(addressBits, address) // slice_segment_address
        slice.ue(2) // slice_type: I
        slice.se(0) // slice_qp_delta
        slice.trailing() // byte_alignment()
        val cabac = Cabac(slice)
        cabac.decision(0) // split_cu_flag (context at its initial state 0, most probable 0)
        cabac.terminate(true) // pcm_flag
        slice.align() // pcm_alignment_zero_bit
        val pcm = ByteArray(384)
        for (y in 0 until 16) for (x in 0 until 16) {
          pcm[y * 16 + x] = sample(picture, 0, width, height, ctbX * 16 + x, ctbY * 16 + y)
        }
        for ((i, plane) in intArrayOf(cb, cr).withIndex()) {
          for (y in 0 until 8) for (x in 0 until 8) {
            pcm[256 + i * 64 + y * 8 + x] = sample(picture, plane, chromaWidth, chromaHeight, ctbX * 8 + x, ctbY * 8 + y)
          }
        }
        slice.bytes(pcm)
        Cabac(slice).terminate(true) // end_of_slice_segment_flag; its flush ends with the stop bit
        slice.align()
        out.write(nal(19, slice.bytes())) // IDR_W_RADL
      }
      return out.toByteArray()
    }

    /** A sample of a plane; units past the picture's edge repeat its last row or column. */
    private fun sample(picture: ByteArray, plane: Int, w: Int, h: Int, x: Int, y: Int): Byte =
        picture[plane + minOf(y, h - 1) * w + minOf(x, w - 1)]

    /** A NAL unit with its start code and two-byte header, emulation prevention bytes inserted. */
    private fun nal(type: Int, rbsp: ByteArray): ByteArray {
      val out = ByteArray(6 + rbsp.size * 3 / 2)
      out[3] = 1
      out[4] = (type shl 1).toByte()
      out[5] = 1
      var n = 6
      var zeros = 0
      for (b in rbsp) {
        if (zeros >= 2 && (b.toInt() and 0xFF) <= 3) {
          out[n++] = 3
          zeros = 0
        }
        out[n++] = b
        zeros = if (b.toInt() == 0) zeros + 1 else 0
      }
      return out.copyOf(n)
    }
  }

  /**
   * The arithmetic coder (CABAC) from its initialisation: a decision of one context at state 0
   * (most probable value 0), and terminating bins with their flush.
   */
  private class Cabac(private val bits: Bits) {
    private var low = 0
    private var range = 510
    private var firstBit = true
    private var outstanding = 0

    fun decision(bin: Int) {
      val lps = intArrayOf(128, 176, 208, 240)[(range shr 6) and 3]
      range -= lps
      if (bin != 0) {
        low += range
        range = lps
      }
      renormalize()
    }

    fun terminate(last: Boolean) {
      range -= 2
      if (!last) return renormalize()
      low += range
      range = 2
      renormalize()
      put((low shr 9) and 1)
      bits.u(2, ((low shr 7) and 3) or 1)
    }

    private fun renormalize() {
      while (range < 256) {
        when {
          low < 256 -> put(0)
          low >= 512 -> { low -= 512; put(1) }
          else -> { low -= 256; outstanding++ }
        }
        range = range shl 1
        low = low shl 1
      }
    }

    private fun put(b: Int) {
      if (firstBit) firstBit = false else bits.u(1, b)
      while (outstanding > 0) { bits.u(1, 1 - b); outstanding-- }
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

    /** Whole bytes, written where the writer is byte-aligned. */
    fun bytes(values: ByteArray) = out.write(values)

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
