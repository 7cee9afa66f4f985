// Stand-ins read by app.session.RequestMonitor: CameraX capture-session, ML Kit logging and Play Billing
// logger internals merged into one class that no app caller constructs. Only the members read; library bodies throw.
package app.mapping

// The mapping function of ServiceBridge's kind 12 (RequestMonitor.combineFutures): kind 14 maps the combined capture
// results to nothing, as the combined future's callers only wait on it.
class Mapper(@JvmField val kind: Int) : function.Mapper {
    override fun transform(input: Any?): Any? = null
}
