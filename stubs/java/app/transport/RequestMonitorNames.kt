// Stand-ins read by app.session.RequestMonitor: CameraX capture-session, ML Kit logging and Play Billing
// logger internals merged into one class that no app caller constructs. Only the members read; library bodies throw.
package app.transport

import app.logging.LogEntry

interface ValuesView {
    fun send(entry: LogEntry)
}
