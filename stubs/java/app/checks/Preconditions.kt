// Stand-in names: app/compose's ComposeSwitchFunction2 (no file builds it) in the invented dialect: require's failure.
package app.checks

object Preconditions {
    @JvmStatic
    fun throwIllegalArgument(message: String): Unit = throw IllegalArgumentException(message)
}
