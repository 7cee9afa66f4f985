// Stand-ins read by app.bridge.ServiceBridge, an R8 merge of library classes under invented names no file
// has; its one app kind (12, RequestMonitor's async transform) runs for real. Only the members read; library
// bodies that no app caller reaches throw.
package storage

import android.content.Context

class SchemaManager(@JvmField val version: Int, @JvmField val context: Context, @JvmField val name: String) {
    companion object {
        const val SCHEMA_VERSION = 1
    }
}
