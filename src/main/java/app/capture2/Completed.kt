/*
 * A RecordingResult variant holding one Uri, compared by value as a data class.
 */
package app.capture2

import android.net.Uri

data class Completed(val uri: Uri) : RecordingResult
