/*
 * Closes a Closeable, returning any exception it throws as a failed Result instead of throwing it.
 */
@file:JvmName("ChallengesKt")

package com.meta.wearable.acdc.sdk.auth

import java.io.Closeable

inline fun Closeable.closeSafely(): Result<Unit> = runCatching { close() }
