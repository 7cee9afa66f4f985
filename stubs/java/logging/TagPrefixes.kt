// Stand-in name: WorkManager's log tag prefixing (androidx.work.Logger.tagWithPrefix) under the
// name app.work.WorkForegroundTags calls it by.
package logging

object TagPrefixes {
    @JvmStatic
    fun tagWithPrefix(tag: String): String = androidx.work.Logger.tagWithPrefix(tag)
}
