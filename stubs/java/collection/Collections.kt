// Stand-ins read by app.flow.collect.ResultHolder's library kinds (R8-merged SubcomposeLayout, emoji2,
// Firebase Installations, Bouncy Castle TLS and camera2 internals that no app caller constructs; its one
// app kind, 3, is the selfie PiP's camera callbacks): only the members read. Library bodies throw.
package collection

object EmptyMaps {
    val objectInt: Any get() = throw UnsupportedOperationException("library internal")
}

class MutableObjectIntMap {
    val values: IntArray get() = throw UnsupportedOperationException("library internal")
    fun clear(): Unit = throw UnsupportedOperationException("library internal")
    fun findIndex(key: Any?): Int = throw UnsupportedOperationException("library internal")
    fun put(value: Int, key: Any?): Unit = throw UnsupportedOperationException("library internal")
}

interface OrderedSet {
    val elements: Array<Any?>
    val links: LongArray
    val head: Int
}

interface SlotIdsSet {
    val ids: Any
    fun remove(id: Any?)
}
