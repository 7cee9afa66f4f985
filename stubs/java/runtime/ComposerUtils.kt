// Stand-in name: the Compose runtime's updateChangedFlags under the invented name some decompiled
// screens call it by (runtime.ComposerUtils).
package runtime

object ComposerUtils {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
