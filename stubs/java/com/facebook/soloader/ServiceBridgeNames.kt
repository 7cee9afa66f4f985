// Stand-ins read by app.bridge.ServiceBridge, an R8 merge of library classes under invented names no file
// has; its one app kind (12, RequestMonitor's async transform) runs for real. Only the members read; library
// bodies that no app caller reaches throw.
package com.facebook.soloader

abstract class A_2

open class e_2 : A_2() {
    @JvmField var b = 0
}

class b_2 : e_2() {
    fun f(): Array<DsoEntry> = throw UnsupportedOperationException()
    fun d(flags: Int): Unit = throw UnsupportedOperationException()
}

class DsoEntry(@JvmField val Q: String)

class z_2(message: String?) : UnsatisfiedLinkError(message)
