// Stand-in names read by app.chat.preview.MultiActionTask's library kinds (R8-merged Compose, WorkManager,
// RTMP and billing internals that no app caller constructs): only the members those branches read.
package U0

/** A composition's tooling view (kind 5): its slot table and the reader over it. */
interface d_2 {
    val Q: Composition

    interface Composition {
        val c: SlotTable
        val C: Any?
        fun I(): List<Any?>
    }

    interface SlotTable {
        val R: Int
        fun h(): Reader
    }

    interface Reader {
        val b: IntArray
        val c: Int
        val e: Int
        fun l(group: Int): Boolean
        fun n(group: Int): Any?
        fun h(group: Int, slot: Int): Any?
        fun c()
    }
}

class i_2(@JvmField val a: Int, @JvmField val b: Int?)

class a_2(val a: List<Any?>, val b: Any?)
