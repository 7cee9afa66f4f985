package app.log

/** The log holder under the name CallbackDispatcher uses (one thing: logging.GattLog). */
typealias GattLog = logging.GattLog
