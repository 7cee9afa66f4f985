// Stand-ins read by app.bridge.ServiceBridge, an R8 merge of library classes under invented names no file
// has; its one app kind (12, RequestMonitor's async transform) runs for real. Only the members read; library
// bodies that no app caller reaches throw.
package shared

class SharedAdapter(@JvmField val kind: Int, @JvmField val target: Any?) {
    constructor(kind: Int) : this(kind, null)

    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any) : this(0, visibilityThreshold)
}
