// Stand-ins read by app.bridge.ServiceBridge, an R8 merge of library classes under invented names no file
// has; its one app kind (12, RequestMonitor's async transform) runs for real. Only the members read; library
// bodies that no app caller reaches throw.
package recovery

import com.facebook.soloader.A_2

interface LibraryRecoveryStrategy {
    fun recoverMissingLibraries(cause: UnsatisfiedLinkError, libraries: Array<A_2>): Boolean
}
