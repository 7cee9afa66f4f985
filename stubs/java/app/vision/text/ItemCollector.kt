// Stand-in names: the lazy-layout helpers ActionRunner's kind 3 and 6 call under invented names in
// this package (collect, KeyIndexMap) and the held value of its kind 4 (Holder); no app caller
// builds those kinds.
package app.vision.text

/** What lays out items from a position (ActionRunner's Layout). */
interface ItemCollector { fun collect(filter: Any?, start: Int, end: Any?): List<Any?> }

fun collect(source: ItemCollector, filter: Any?, start: Int, end: Any?): List<Any?> = source.collect(filter, start, end)

/** The keys of the items near [range] of [content]. */
class KeyIndexMap(val range: IntRange, val content: Any?)

interface Holder { val value: Any? }
