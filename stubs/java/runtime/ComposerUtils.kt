// Stand-in name: the Compose runtime's updateChangedFlags and Updater under the invented name some
// decompiled screens call them by (runtime.ComposerUtils): set is Updater.set, setUpdate Updater.reconcile
// (F0.i_2's A and w), with the invented dialect's wrapped values (LocalMap, AlignmentHolder) unwrapped.
package runtime

object ComposerUtils {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    @JvmStatic
    fun set(composer: Any, value: Any?, setter: Function2<*, *, *>) = F0.i_2.A(composer, when (value) {
        is LocalMap -> value.map
        is layout.AlignmentHolder -> value.policy
        else -> value
    }, setter)

    @JvmStatic
    fun setUpdate(composer: Any, block: Function1<*, *>) = F0.i_2.w(composer, block)

    /** mutableStateOf (RememberUtils). */
    @JvmStatic
    fun mutableStateOf(value: Any?) = androidx.compose.runtime.mutableStateOf(value)

    /** LaunchedEffect(key, block) (RememberUtils: its effect block, a suspend lambda as a Function2). */
    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun runEffect(composer: Any, key: Any?, block: Function2<*, *, *>) =
        F0.emit(composer) { androidx.compose.runtime.LaunchedEffect(key, block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
}
