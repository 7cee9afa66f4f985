/*
 * Shared constants: a prefixed log tag and an integer default of zero.
 */
package app.work

import logging.TagPrefixes

object WorkForegroundTags {
    val TAG: String = TagPrefixes.tagWithPrefix("WorkForegroundRunnable")
    const val DEFAULT_VALUE: Int = 0
}
