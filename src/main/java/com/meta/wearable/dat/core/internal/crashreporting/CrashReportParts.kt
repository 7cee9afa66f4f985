package com.meta.wearable.dat.core.internal.crashreporting

import com.google.gson.annotations.SerializedName

/** The signal of a native crash, read from a raw dump. */
data class SignalInfo(
    @SerializedName("signalNumber") val signalNumber: Int,
    @SerializedName("signalName") val signalName: String,
    @SerializedName("signalCode") val signalCode: Int,
    @SerializedName("faultAddress") val faultAddress: Long?,
)

/** The exception of a JVM crash. */
data class JvmExceptionInfo(
    @SerializedName("exceptionClass") val exceptionClass: String,
    @SerializedName("message") val message: String?,
    @SerializedName("threadName") val threadName: String,
)

/** One frame of this SDK's code in a JVM crash. */
data class JvmStackFrame(
    @SerializedName("className") val className: String,
    @SerializedName("methodName") val methodName: String,
    @SerializedName("fileName") val fileName: String?,
    @SerializedName("lineNumber") val lineNumber: Int,
)

/** One instruction pointer of a native crash, placed in the library that holds it, if any. */
data class NativeStackFrame(
    @SerializedName("instructionPointer") val instructionPointer: Long,
    @SerializedName("rawLibraryName") val rawLibraryName: String?,
    @SerializedName("relativePc") val relativePc: Long?,
    @SerializedName("symbolName") val symbolName: String?,
    @SerializedName("symbolOffset") val symbolOffset: Long?,
)

/** A shared library loaded at the time of a native crash. */
data class SharedLibrary(
    @SerializedName("name") val name: String,
    @SerializedName("loadAddress") val loadAddress: Long,
    @SerializedName("size") val size: Long,
    @SerializedName("buildId") val buildId: String?,
)
