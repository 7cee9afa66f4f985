/*
 * Keeps at most one pending bootstrap reattempt per session and decides, for each channel error or
 * closure, whether the caller should treat it as handled. onChannelError schedules the reattempt
 * on the constructor scope, and the callback gets a permit it can recheck for staleness.
 * beginReattempt and endReattempt bracket the callback's work so that onChannelClosed can still
 * report a retry in flight. reset clears the counter and bumps generation. All mutable state is
 * read and written under lock.
 */
package com.meta.wearable.dat.core.internal.session

import com.facebook.wearable.datax.Error
import com.facebook.wearable.datax.ProtocolException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLogger

/**
 * Retries DAT capability bootstrap after recoverable `ServiceNotFound` or `ServiceLost` channel
 * errors, with a delay that grows with each retry, and reattempts immediately on `ServiceRestored`.
 * The generation counter, bumped by [reset], invalidates retries scheduled before it.
 */
internal class CapabilityBootstrapRetry(
    scope: CoroutineScope,
    private val maxRetries: Int = DEFAULT_MAX_RETRIES,
    private val retryDelayMs: Long = DEFAULT_RETRY_DELAY_MS,
) {
  internal val lock = Any()
  /**
   * Wraps scope.launch so that scheduleReattempt only has to supply the block; the scope is
   * captured here instead of being kept in a field.
   */
  private val launchRetry: (suspend CoroutineScope.() -> Unit) -> Job = { block ->
    scope.launch(block = block)
  }
  internal var generation = 0L
  private var retryJob: Job? = null
  private var retryCount = 0
  private var reattemptInProgress = false

  /**
   * Returns true only when a session exists and either a scheduled retry job is still active or a
   * reattempt is running between beginReattempt and endReattempt.
   */
  fun onChannelClosed(hasSession: Boolean): Boolean =
      synchronized(lock) { hasSession && (retryJob?.isActive == true || reattemptInProgress) }

  fun onChannelError(
      error: Throwable,
      hasSession: Boolean,
      reattempt: (BootstrapRetryPermit) -> Unit,
  ): Boolean =
      synchronized(lock) {
        // ServiceRestored is checked before the session and recoverability tests, so it always
        // returns true. It schedules an immediate reattempt only when none is active and never
        // increments retryCount.
        if (error.isServiceRestored()) {
          if (hasSession && retryJob?.takeIf { it.isActive } == null) {
            retryJob =
                scheduleReattempt(
                    scheduledGeneration = generation,
                    delayMs = IMMEDIATE_REATTEMPT_MS,
                    reattempt = reattempt,
                )
          }
          true
        } else if (!hasSession || !error.isRecoverable()) {
          false
        } else {
          // While a retry is active, further recoverable errors are absorbed without scheduling or
          // counting another one.
          val activeRetry = retryJob?.takeIf { it.isActive }
          if (activeRetry != null) {
            true
          } else if (retryCount >= maxRetries) {
            false
          } else {
            // The delay grows linearly. With the defaults the retries wait 500, 1000, 1500 and
            // 2000 ms, and the fifth recoverable error returns false because retryCount has
            // reached 4.
            val retryDelay = retryDelayMs * (retryCount + 1)
            retryCount++
            AppLogger.warn(
                TAG,
                "Retrying capability bootstrap in ${retryDelay}ms (retry $retryCount/$maxRetries)")
            retryJob =
                scheduleReattempt(
                    scheduledGeneration = generation,
                    delayMs = retryDelay,
                    reattempt = reattempt,
                )
            true
          }
        }
      }

  fun hasPendingReattempt(hasSession: Boolean): Boolean =
      synchronized(lock) { hasSession && retryJob?.isActive == true }

  fun beginReattempt() {
    synchronized(lock) {
      // Clearing retryJob makes hasPendingReattempt false while the callback runs, while
      // reattemptInProgress keeps onChannelClosed returning true.
      retryJob = null
      reattemptInProgress = true
    }
  }

  fun endReattempt() {
    synchronized(lock) { reattemptInProgress = false }
  }

  fun reset() {
    synchronized(lock) {
      retryCount = 0
      // Incrementing generation makes the permits of all earlier-scheduled retries report not
      // current, including a job whose callback is already running and is not stopped by cancel.
      generation++
      retryJob?.cancel()
      retryJob = null
      reattemptInProgress = false
    }
  }

  private fun scheduleReattempt(
      scheduledGeneration: Long,
      delayMs: Long,
      reattempt: (BootstrapRetryPermit) -> Unit,
  ): Job {
    return launchRetry {
      delay(delayMs)
      // Valid only while no reset has happened since this retry was scheduled.
      val permit =
          object : BootstrapRetryPermit {
            override fun isCurrent(): Boolean =
                synchronized(lock) { generation == scheduledGeneration }
          }
      // Rechecked after the delay so that a reset during the wait skips the callback. Exceptions
      // from the callback are logged, not rethrown.
      if (permit.isCurrent()) {
        try {
          reattempt(permit)
        } catch (e: Throwable) {
          AppLogger.errorWithCause(TAG, "Bootstrap retry callback failed", e)
        }
      }
    }
  }

  private fun Throwable.isRecoverable(): Boolean {
    val error = (this as? ProtocolException)?.error ?: return false
    return error == Error.ServiceNotFound || error == Error.ServiceLost
  }

  private fun Throwable.isServiceRestored(): Boolean =
      (this as? ProtocolException)?.error == Error.ServiceRestored

  private companion object {
    const val TAG = "DAT:CapabilityBootstrapRetry"
    const val DEFAULT_MAX_RETRIES = 4
    const val DEFAULT_RETRY_DELAY_MS = 500L
    const val IMMEDIATE_REATTEMPT_MS = 0L
  }
}
