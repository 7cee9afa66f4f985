// Stand-in names for app.dispatch's Room pieces (InvalidationCallbackList is Room's multi-instance
// invalidation service's callback list; NopMigrationDelegate is Room 2.7's no-op open delegate, and
// the build's Room is 2.5, whose open helper has no such delegate): only the members they use.
package app.dispatch

import androidx.room.MultiInstanceInvalidationService

/** Room's invalidation callback (served room-runtime). */
typealias IMultiInstanceInvalidationCallback = androidx.room.IMultiInstanceInvalidationCallback

/** The service's client names (internal to room-runtime; its JVM accessor). */
val MultiInstanceInvalidationService.clientNames: MutableMap<Int, String>
    get() = RoomServiceNames.clientNames(this)

/** Room 2.7's open delegate: its version and identity hashes, and the hooks the database calls. */
abstract class GattEventKeys(val version: Int, val identityHash: String, val legacyIdentityHash: String) {
    abstract fun onCreate(connection: app.driver.DriverConnection)
    abstract fun onOpen(connection: app.driver.DriverConnection)
    abstract fun onDowngrade(connection: app.driver.DriverConnection)
    abstract fun onUpgrade(connection: app.driver.DriverConnection)
    abstract fun onClose(connection: app.driver.DriverConnection)
    abstract fun onRollback(connection: app.driver.DriverConnection)
    abstract fun onPrepare(connection: app.driver.DriverConnection): ResponseLambda
}

/** Room 2.7's schema validation result. */
class ResponseLambda(val isValid: Boolean, val expectedFoundMsg: String?)
