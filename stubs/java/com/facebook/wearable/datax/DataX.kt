// Stand-in for the datax transport of the served SDK (Connection, LocalChannel, RemoteChannel,
// Service), whose native library does not load on the JVM. It keeps the classes' names and the
// signatures their callers use, and carries typed buffers in process: a Connection writes each
// message through its writer as a header and a payload, and the peer Connection, handed those
// bytes by the link (onReceived), delivers them. A LocalChannel opened on one side for a service
// id reaches the Service registered under that id on the other side as a RemoteChannel; buffers
// go both ways, errors and closes are reported. The framing is this stand-in's own.
package com.facebook.wearable.datax

import java.io.Closeable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

open class Connection(private val writer: (ByteBuffer, ByteBuffer) -> Error) : Closeable {
  var enableWriteMessages: Boolean = true
  var onWriteError: ((Error, MessageInfo, ByteBuffer, ByteBuffer) -> Error)? = null
  var onRead: ((MessageInfo) -> Unit)? = null
  var onInvalidMessage: ((MessageInfo, Throwable) -> Unit)? = null
  var onServiceRegister: ((Int) -> Unit)? = null
  var onQos: ((Int, Int, Int, Int) -> QosResult)? = null

  @Volatile
  var closed: Boolean = false
    private set
  val version: Int = 1
  val mtu: Int = 64 * 1024
  val handle: Long = System.identityHashCode(this).toLong()

  private val services = ConcurrentHashMap<Int, Service>()
  private val localChannels = ConcurrentHashMap<Int, LocalChannel>()
  private val remoteChannels = ConcurrentHashMap<Int, RemoteChannel>()
  private val nextChannelId = AtomicInteger(1)

  open fun openChannel(service: Int): LocalChannel = LocalChannel(this, service, 0, 0)

  open fun openChannel(
      service: Int,
      qosPriority: QosPriority = QosPriority.UNSPECIFIED,
      experienceTag: UShort = 0u,
  ): LocalChannel = LocalChannel(this, service, qosPriority.rawValue.toInt(), experienceTag.toInt())

  open fun register(service: Service) {
    services[service.id] = service
    service.connection = this
    write(SERVICE, 0, service.id, 0, EMPTY)
  }

  /** Bytes the link hands over from the peer: one header and payload as the peer wrote them. */
  fun onReceived(buffer: ByteBuffer) {
    val bytes = buffer.duplicate().order(ByteOrder.BIG_ENDIAN)
    if (closed || bytes.remaining() < HEADER) return
    val kind = bytes.get().toInt()
    val channel = bytes.int
    val a = bytes.int
    val b = bytes.int
    val payload = ByteArray(bytes.remaining()).also { bytes.get(it) }
    when (kind) {
      SERVICE -> onServiceRegister?.invoke(a)
      OPEN -> {
        val service = services[a]
        if (service == null) {
          write(FAULT, channel, Error.ServiceNotFound.value, 0, EMPTY)
        } else {
          val remote = RemoteChannel(this, channel)
          remoteChannels[channel] = remote
          service.connected(remote)
        }
      }
    }
    when (kind) {
      TO_SERVICE -> remoteChannels[channel]?.let { remote -> remote.service?.received(remote, TypedBuffer(a, *payload)) }
      CLOSE_LOCAL -> remoteChannels.remove(channel)?.let { remote ->
        remote.closed = true
        remote.service?.disconnected(remote)
      }
      TO_CHANNEL -> localChannels[channel]?.received(TypedBuffer(a, *payload))
      FAULT -> localChannels[channel]?.failed(Error(a))
      CLOSE_REMOTE -> localChannels.remove(channel)?.remoteClosed()
    }
  }

  fun onReceivedWithInterrupt(buffer: ByteBuffer): Error {
    onReceived(buffer)
    return Error.Ok
  }

  override fun close() {
    if (closed) return
    closed = true
    // Copied with toTypedArray: a channel may close from another thread, and toList() on a
    // concurrent map's values throws when its size drops during the copy.
    localChannels.values.toTypedArray().forEach { it.remoteClosed() }
    localChannels.clear()
    remoteChannels.values.toTypedArray().forEach { remote ->
      remote.closed = true
      remote.service?.disconnected(remote)
    }
    remoteChannels.clear()
    services.values.toTypedArray().forEach { it.unregistered() }
    services.clear()
  }

  fun reset() {
    localChannels.clear()
    remoteChannels.clear()
  }

  internal fun attach(channel: LocalChannel): Int {
    val id = nextChannelId.getAndIncrement()
    localChannels[id] = channel
    write(OPEN, id, channel.service, 0, EMPTY)
    return id
  }

  internal fun detach(channel: LocalChannel) {
    if (localChannels.remove(channel.id) != null) write(CLOSE_LOCAL, channel.id, 0, 0, EMPTY)
  }

  internal fun unregister(service: Service) {
    services.remove(service.id)
    remoteChannels.entries.removeIf { (_, remote) ->
      (remote.service === service).also { if (it) write(CLOSE_REMOTE, remote.id, 0, 0, EMPTY) }
    }
  }

  internal fun write(kind: Int, channel: Int, a: Int, b: Int, payload: ByteBuffer): Error {
    if (closed) return Error.ChannelClosed
    val header = ByteBuffer.allocate(HEADER).order(ByteOrder.BIG_ENDIAN)
    header.put(kind.toByte()).putInt(channel).putInt(a).putInt(b).flip()
    return writer(header, payload.duplicate())
  }

  private companion object {
    const val HEADER = 13
    const val SERVICE = 1
    const val OPEN = 2
    const val TO_SERVICE = 3
    const val CLOSE_LOCAL = 4
    const val TO_CHANNEL = 5
    const val FAULT = 6
    const val CLOSE_REMOTE = 7
    val EMPTY: ByteBuffer = ByteBuffer.allocate(0)
  }

  internal fun sendFromLocal(channel: LocalChannel, buffer: TypedBuffer): Error =
      write(TO_SERVICE, channel.id, buffer.type, 0, buffer.bytes ?: EMPTY)

  internal fun sendFromRemote(channel: RemoteChannel, buffer: TypedBuffer): Error =
      write(TO_CHANNEL, channel.id, buffer.type, 0, buffer.bytes ?: EMPTY)

  internal fun sendError(channel: RemoteChannel, error: Error): Error =
      write(FAULT, channel.id, error.value, 0, EMPTY)
}

/** This side's end of a channel to a service of the peer. */
class LocalChannel(
    private val connection: Connection,
    val service: Int,
    private val qosPriority: Int = 0,
    private val qosExperienceTag: Int = 0,
) : Closeable {
  var onReceived: ((TypedBuffer) -> Unit)? = null
  var onError: ((ProtocolException) -> Unit)? = null
  var onClosed: (() -> Unit)? = null

  @Volatile
  var closed: Boolean = false
    private set
  val id: Int = connection.attach(this)

  fun send(buffer: TypedBuffer) {
    if (closed) throw ProtocolException(Error.ChannelClosed, "channel $id is closed")
    val error = connection.sendFromLocal(this, buffer)
    if (error != Error.Ok) throw ProtocolException(error, "send on channel $id failed")
  }

  override fun close() {
    if (closed) return
    closed = true
    connection.detach(this)
    onClosed?.invoke()
  }

  internal fun received(buffer: TypedBuffer) {
    onReceived?.invoke(buffer)
  }

  internal fun failed(error: Error) {
    onError?.invoke(ProtocolException(error, "channel $id: $error"))
  }

  internal fun remoteClosed() {
    if (closed) return
    closed = true
    onClosed?.invoke()
  }
}

/** A service's end of a channel the peer opened. */
class RemoteChannel internal constructor(private val connection: Connection, val id: Int) {
  internal var service: Service? = null
  @Volatile internal var closed: Boolean = false
  val handle: Long = System.identityHashCode(this).toLong()

  fun send(buffer: TypedBuffer) {
    if (closed) throw ProtocolException(Error.ChannelClosed, "channel $id is closed")
    connection.sendFromRemote(this, buffer)
  }

  fun send(error: Error) {
    if (!closed) connection.sendError(this, error)
  }

  fun isClosed(): Boolean = closed
}

/** A service this side offers to the peer under [id]. */
open class Service(val id: Int) {
  var onReceived: ((RemoteChannel, TypedBuffer) -> Unit)? = null
  var onConnected: ((RemoteChannel) -> Unit)? = null
  var onDisconnected: ((RemoteChannel) -> Unit)? = null
  var onUnregistered: (() -> Unit)? = null
  internal var connection: Connection? = null

  protected open fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
    onReceived?.invoke(channel, buffer)
  }

  protected open fun onConnected(channel: RemoteChannel) {
    onConnected?.invoke(channel)
  }

  protected open fun onDisconnected(channel: RemoteChannel) {
    onDisconnected?.invoke(channel)
  }

  protected open fun onUnregister() {
    onUnregistered?.invoke()
  }

  fun unregister() {
    connection?.unregister(this)
    connection = null
    onUnregister()
  }

  internal fun connected(channel: RemoteChannel) {
    channel.service = this
    onConnected(channel)
  }

  internal fun received(channel: RemoteChannel, buffer: TypedBuffer) = onReceived(channel, buffer)

  internal fun disconnected(channel: RemoteChannel) = onDisconnected(channel)

  internal fun unregistered() {
    connection = null
    onUnregister()
  }
}
