package com.valronor.app

import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.internal.crashreporting.CrashExceptionHandler
import com.meta.wearable.dat.core.types.WearablesError
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** S1, as the app calls the SDK: it initializes once, and a crash in SDK code is kept as a crash report. */
@RunWith(RobolectricTestRunner::class)
class WearablesInitializeTest {
  @Test
  fun initializesOnceAndKeepsCrashReportsOfSdkCode() {
    val app = RuntimeEnvironment.getApplication()
    // Another test of this sandbox may have initialized the SDK first.
    Wearables.initialize(app)
    assertEquals(WearablesError.ALREADY_INITIALIZED, Wearables.initialize(app).errorOrNull())

    // The reports go to the folder of the app data of the test that initialized the SDK.
    val handler = Thread.getDefaultUncaughtExceptionHandler() as CrashExceptionHandler
    val folder = CrashExceptionHandler::class.java.getDeclaredField("outputDirectory")
        .apply { isAccessible = true }.get(handler) as File
    val before = folder.listFiles()!!.toSet()

    // An exception thrown inside the SDK reaches the default handler as an uncaught crash would.
    val crash = runCatching { WearablesError.valueOf("NO_SUCH_ERROR") }.exceptionOrNull()!!
    Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)
    // One not from SDK code is not reported.
    Thread.getDefaultUncaughtExceptionHandler()!!
        .uncaughtException(Thread.currentThread(), IllegalStateException("app's own"))

    val reports = folder.listFiles()!!.filter { it !in before && it.name.startsWith("dat_crash_") }
    assertEquals(reports.toString(), 1, reports.size)
    val json = reports.single().readText()
    assertTrue(json, json.contains("\"exceptionClass\":\"java.lang.IllegalArgumentException\""))
    assertTrue(json, json.contains("com.meta.wearable.dat.core.types.WearablesError"))
  }
}
