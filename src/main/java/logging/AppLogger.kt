package logging

import android.util.Log

/**
 * The SDK's logger, over android.util.Log. Its callers name its levels in several ways
 * (debug or d, warning, warn or w, error or e...); each hands on to the one level.
 */
object AppLogger {
  fun debug(tag: String, message: String, throwable: Throwable? = null) {
    Log.d(tag, message, throwable)
  }

  fun info(tag: String, message: String, throwable: Throwable? = null) {
    Log.i(tag, message, throwable)
  }

  fun warning(tag: String, message: String, throwable: Throwable? = null) {
    Log.w(tag, message, throwable)
  }

  fun error(tag: String, message: String, throwable: Throwable? = null) {
    Log.e(tag, message, throwable)
  }

  fun d(tag: String, message: String, throwable: Throwable? = null) = debug(tag, message, throwable)

  fun i(tag: String, message: String, throwable: Throwable? = null) = info(tag, message, throwable)

  fun w(tag: String, message: String, throwable: Throwable? = null) = warning(tag, message, throwable)

  fun warn(tag: String, message: String, throwable: Throwable? = null) = warning(tag, message, throwable)

  fun warnWithThrowable(tag: String, message: String, throwable: Throwable?) = warning(tag, message, throwable)

  fun e(tag: String, message: String, throwable: Throwable? = null) = error(tag, message, throwable)

  fun failure(tag: String, message: String, throwable: Throwable? = null) = error(tag, message, throwable)

  fun errorWithCause(tag: String, message: String, throwable: Throwable?) = error(tag, message, throwable)

  fun exception(tag: String, throwable: Throwable, message: String) = error(tag, message, throwable)
}
