// Stand-ins read by app.session.RequestMonitor: CameraX capture-session, ML Kit logging and Play Billing
// logger internals merged into one class that no app caller constructs. Only the members read; library bodies throw.
package app.completer

import com.google.common.util.concurrent.ListenableFuture

class CallbackFuture(@JvmField val delegate: ListenableFuture<Any?>) : app.pending.PendingFuture, java.util.concurrent.Future<Any?> by delegate
