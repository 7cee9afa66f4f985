/*
 * Every lifecycle override throws IllegalStateException through `error` with the same message. Any
 * call into this delegate therefore fails immediately. The constructor only forwards its version
 * and names to GattEventKeys.
 */
package app.dispatch

import app.driver.DriverConnection

class NopMigrationDelegate(startVersion: Int, from: String, to: String) :
  GattEventKeys(startVersion, from, to) {
  override fun onCreate(connection: DriverConnection) = error("NOP delegate should never be called")

  override fun onOpen(connection: DriverConnection) = error("NOP delegate should never be called")

  override fun onDowngrade(connection: DriverConnection) =
    error("NOP delegate should never be called")

  override fun onUpgrade(connection: DriverConnection) = error("NOP delegate should never be called")

  override fun onClose(connection: DriverConnection) = error("NOP delegate should never be called")

  override fun onRollback(connection: DriverConnection) = error("NOP delegate should never be called")

  override fun onPrepare(connection: DriverConnection): ResponseLambda =
    error("NOP delegate should never be called")
}
