/*
 * Describes one crash in the shape Gson serializes to JSON, covering JVM exceptions and native
 * signal crashes; each shown producer fills one of signalInfo or jvmExceptionInfo and leaves the
 * other null.
 */
package com.meta.wearable.dat.core.internal.crashreporting

import com.google.gson.annotations.SerializedName

/**
 * dispatched defaults to false when not given.
 */
data class CrashReport(
    @SerializedName("reportId") val reportId: String,
    @SerializedName("timestamp") val timestamp: String,
    @SerializedName("signalInfo") val signalInfo: SignalInfo?,
    @SerializedName("jvmExceptionInfo") val jvmExceptionInfo: JvmExceptionInfo?,
    @SerializedName("jvmFrames") val jvmFrames: List<JvmStackFrame>,
    @SerializedName("nativeFrames") val nativeFrames: List<NativeStackFrame>,
    @SerializedName("sharedLibraries") val sharedLibraries: List<SharedLibrary>,
    @SerializedName("deviceInfo") val deviceInfo: CrashDeviceInfo,
    @SerializedName("sdkVersion") val sdkVersion: String,
    @SerializedName("dispatched") val dispatched: Boolean = false,
)
