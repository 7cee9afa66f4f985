// Stand-in for the SDK's performance-analytics logger, a backend service whose native library
// does not load on the JVM: it accepts the markers and sends them nowhere.
package com.meta.wearable.qpl3p

@Suppress("UNUSED_PARAMETER")
class QPL3PLogger(appId: Int, onUpload: (String) -> Unit) : IQPLLogger {
  override fun markerStart(markerId: Int, instanceKey: Int): Boolean = true

  override fun markerEnd(markerId: Int, instanceKey: Int, action: Short) {}

  override fun markerAnnotateString(markerId: Int, instanceKey: Int, key: String, value: String) {}

  override fun markerAnnotateInt(markerId: Int, instanceKey: Int, key: String, value: Long) {}

  override fun markerPoint(markerId: Int, instanceKey: Int, name: String, point: Int) {}
}
