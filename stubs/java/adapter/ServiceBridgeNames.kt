// Stand-ins read by app.bridge.ServiceBridge, an R8 merge of library classes under invented names no file
// has; its one app kind (12, RequestMonitor's async transform) runs for real. Only the members read; library
// bodies that no app caller reaches throw.
package adapter

import camera.ImageAvailableListener

class ListenerAdapter(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val listener: ImageAvailableListener)
