package logging

/**
 * The logger holder that the GATT and secure-link code names: its files reach the SDK's logger as
 * GattLog.logger or GattLog.log.
 */
object GattLog {
    @JvmField val logger: AppLogger = AppLogger

    @JvmField val log: AppLogger = AppLogger
}
