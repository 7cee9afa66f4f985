/*
 * Declares one operation, close(), that every connection channel implementer must provide.
 */
package app.channel

interface ConnectionChannel {
    fun close()
}
