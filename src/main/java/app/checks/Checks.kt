/*
 * Throws an IllegalStateException with the given message; returning Nothing lets callers use it as
 * an expression.
 */
package app.checks

object Checks {
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
