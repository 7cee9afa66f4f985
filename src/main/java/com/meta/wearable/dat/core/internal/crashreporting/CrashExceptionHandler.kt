/*
 * Acts as a JVM uncaught-exception handler that writes a JSON CrashReport before passing the crash
 * on, but only for exceptions whose stack trace touches com.meta.wearable.dat code.
 * uncaughtException calls writeCrashReport, which keeps only those frames, takes the timestamp and
 * device info from CrashReportUtils, and writes the report with Gson into outputDirectory. Any
 * failure while writing is logged and swallowed. The default handler found at construction is
 * always invoked afterwards, and uninstall puts it back.
 */
package com.meta.wearable.dat.core.internal.crashreporting

import com.google.gson.Gson
import logging.AppLogger
import java.io.File
import java.util.UUID

class CrashExceptionHandler(private val outputDirectory: File) : Thread.UncaughtExceptionHandler {

  /**
   * Read once at construction, so it is whatever default was set before this object existed; both
   * the chain call and uninstall use it.
   */
  private val previousHandler: Thread.UncaughtExceptionHandler? =
      Thread.getDefaultUncaughtExceptionHandler()
  private val gson = Gson()

  override fun uncaughtException(thread: Thread, throwable: Throwable) {
    try {
      writeCrashReport(thread, throwable)
    } catch (e: Exception) {
      AppLogger.d("DAT:CrashExceptionHandler", "Failed to write crash report", e)
    } finally {
      // Runs even when writing fails, so the prior handler still sees every crash.
      previousHandler?.uncaughtException(thread, throwable)
    }
  }

  internal fun uninstall() {
    Thread.setDefaultUncaughtExceptionHandler(previousHandler)
  }

  private fun writeCrashReport(thread: Thread, throwable: Throwable) {
    val datFrames =
        throwable.stackTrace.filter { it.className.startsWith("com.meta.wearable.dat.") }

    // Crashes with no SDK frame leave no file.
    if (datFrames.isEmpty()) return

    val report =
        CrashReport(
            reportId = UUID.randomUUID().toString(),
            timestamp = CrashReportUtils.iso8601Now(),
            signalInfo = null,
            jvmExceptionInfo =
                JvmExceptionInfo(
                    exceptionClass = throwable.javaClass.name,
                    message = throwable.message,
                    threadName = thread.name,
                ),
            jvmFrames =
                datFrames.map {
                  JvmStackFrame(
                      className = it.className,
                      methodName = it.methodName,
                      fileName = it.fileName,
                      lineNumber = it.lineNumber,
                  )
                },
            nativeFrames = emptyList(),
            sharedLibraries = emptyList(),
            deviceInfo = CrashReportUtils.collectDeviceInfo(),
            sdkVersion = "1.0.1.1.0",
        )

    val json = gson.toJson(report)
    val file = File(outputDirectory, "${FILE_PREFIX}${report.reportId}.json")

    outputDirectory.mkdirs()

    file.writeText(json)
  }

  private companion object {
    const val FILE_PREFIX = "dat_crash_"
  }
}
