// Stand-ins read by app.bridge.ServiceBridge, an R8 merge of library classes under invented names no file
// has; its one app kind (12, RequestMonitor's async transform) runs for real. Only the members read; library
// bodies that no app caller reaches throw.
package com.facebook.wearable.airshield.securer

import java.nio.ByteBuffer

class SendResult(@JvmField val code: Int)

interface Stream {
    fun send(buffer: ByteBuffer): SendResult
}

interface StreamSecurer
