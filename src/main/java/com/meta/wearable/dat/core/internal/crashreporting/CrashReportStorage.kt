/*
 * Stores crash reports as JSON files named dat_crash_<reportId>.json in one directory, which is
 * created on construction. processRawCrashFiles turns each dat_crash_raw_*.bin native dump into a
 * CrashReport via parseRawCrashFile and saves it. loadReports reads the reports back, and delete
 * and pruneExcessReports remove files by report id. Write and parse failures are logged and
 * skipped, not thrown.
 */
package com.meta.wearable.dat.core.internal.crashreporting

import com.google.gson.Gson
import logging.AppLogger
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID

class CrashReportStorage(val storageDirectory: File) {

  private val gson = Gson()

  init {
    if (!storageDirectory.exists()) {
      storageDirectory.mkdirs()
    }
  }

  /**
   * Each raw file is deleted even if parsing failed, so a malformed dump is dropped, not retried.
   */
  fun processRawCrashFiles() {
    val rawFiles =
        storageDirectory.listFiles { file ->
          file.name.startsWith("dat_crash_raw_") && file.extension == "bin"
        } ?: return

    for (file in rawFiles) {
      val report = parseRawCrashFile(file)
      if (report != null) {
        save(report)
      }
      file.delete()
    }
  }

  /**
   * Saving the same reportId again replaces the file.
   */
  fun save(report: CrashReport) {
    val file = File(storageDirectory, "${FILE_PREFIX}${report.reportId}.json")
    try {
      val body = gson.toJson(report)
      file.writeText(body)
    } catch (e: Exception) {
      AppLogger.d("DAT:CrashReportStorage", "Failed to write crash report: ${report.reportId}", e)
    }
  }

  fun loadReports(): List<CrashReport> {
    val files =
        storageDirectory.listFiles { file ->
          file.name.startsWith(FILE_PREFIX) && file.extension == "json"
        } ?: return emptyList()

    // Raw .bin dumps share the prefix but fail the extension test. Unparseable files are skipped
    // but kept on disk; the ordering compares timestamp strings, which puts the newest first for
    // uniform ISO 8601 stamps.
    return files
        .mapNotNull { file ->
          try {
            gson.fromJson(file.readText(), CrashReport::class.java)
          } catch (e: Exception) {
            AppLogger.d("DAT:CrashReportStorage", "Failed to parse crash report: ${file.name}", e)
            null
          }
        }
        .sortedByDescending { it.timestamp }
  }

  fun delete(reportId: String) {
    File(storageDirectory, "${FILE_PREFIX}$reportId.json").delete()
  }

  /**
   * Keeps the first maxCount from loadReports: with 12 reports and maxCount 10, the last two in
   * that order are deleted.
   */
  fun pruneExcessReports(maxCount: Int) {
    val reports = loadReports()
    if (reports.size > maxCount) {
      reports.drop(maxCount).forEach { delete(it.reportId) }
    }
  }

  /**
   * Little-endian layout: signal number, code, fault address, an IP count (0 to 256) followed by
   * that many 64-bit IPs, a library count (0 to 64), then for each library its load address, size,
   * name length (0 to 256) and UTF-8 name.
   */
  private fun parseRawCrashFile(file: File): CrashReport? {
    val data =
        try {
          file.readBytes()
        } catch (e: Exception) {
          return null
        }

    // Need at least 4+4+8+4 = 20 bytes for header
    if (data.size < 20) return null

    val buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)

    return try {
      val signalNumber = buffer.getInt()
      val signalCode = buffer.getInt()
      val faultAddress = buffer.getLong()

      // Read instruction pointers
      val numIPs = buffer.getInt()
      if (numIPs < 0 || numIPs > 256) return null

      // Need numIPs * 8 bytes for IPs
      if (buffer.remaining() < numIPs * 8) return null
      val ips =
          LongArray(numIPs) { buffer.getLong() }

      // Read shared libraries
      if (buffer.remaining() < 4) return null
      val numLibs = buffer.getInt()
      if (numLibs < 0 || numLibs > 64) return null

      val libs = mutableListOf<SharedLibrary>()
      // A truncated or oversized entry ends the loop, keeping the libraries already read.
      for (i in 0 until numLibs) {
        // Need at least 8 (loadAddr) + 8 (size) + 4 (nameLen) = 20 bytes per lib
        if (buffer.remaining() < 20) break
        val loadAddress = buffer.getLong()
        val size = buffer.getLong()
        val nameLen = buffer.getInt()
        if (nameLen < 0 || nameLen > 256) break
        if (buffer.remaining() < nameLen) break
        val nameBytes = ByteArray(nameLen)
        buffer.get(nameBytes)
        val name = String(nameBytes, Charsets.UTF_8)
        libs.add(SharedLibrary(name, loadAddress, size, null))
      }

      // Resolve IPs to native frames
      val nativeFrames =
          ips.map { ip ->
            val lib =
                libs.firstOrNull { lib -> ip >= lib.loadAddress && ip < lib.loadAddress + lib.size }
            NativeStackFrame(
                instructionPointer = ip,
                rawLibraryName = lib?.name,
                relativePc = lib?.let { ip - it.loadAddress },
                null,
                null,
            )
          }

      CrashReport(
          reportId = UUID.randomUUID().toString(),
          timestamp = CrashReportUtils.iso8601FromMillis(file.lastModified()),
          signalInfo =
              SignalInfo(
                  signalNumber = signalNumber,
                  signalName = CrashReportUtils.signalName(signalNumber),
                  signalCode = signalCode,
                  faultAddress = if (faultAddress != 0L) faultAddress else null,
              ),
          jvmExceptionInfo = null,
          jvmFrames = emptyList(),
          nativeFrames = nativeFrames,
          sharedLibraries = libs,
          deviceInfo = CrashReportUtils.collectDeviceInfo(),
          sdkVersion = "1.0.1.1.0",
      )
    } catch (e: Exception) {
      AppLogger.d("DAT:CrashReportStorage", "Failed to parse raw crash file: ${file.name}", e)
      null
    }
  }

  private companion object {
    const val FILE_PREFIX = "dat_crash_"
  }
}
