// Stand-in name: the precondition failure SizeModifierElement calls (IllegalStateException).
package app.ui.util

object Checks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
