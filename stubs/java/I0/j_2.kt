// Stand-in names read by app.chat.preview.MultiActionTask's library kinds (R8-merged Compose, WorkManager,
// RTMP and billing internals that no app caller constructs): only the members those branches read.
package I0

object j_2 {
    /** Where a group's slots start: index 4 of its 5 ints in the groups array. */
    @JvmStatic
    fun b(groups: IntArray, group: Int): Int = groups[group * 5 + 4]
}
