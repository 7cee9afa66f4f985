// Stand-in name: Compose's Saver(save, restore) under the minified name (x3.d_2(kind, save, restore,
// flag)), as app.streaming.SaveableStates makes its default saver: save takes the saver scope and the
// value (F1.z_2 kind 16: the value itself), restore the saved value (F1.y_2 kind 24: itself).
package x3

class d_2(private val kind: Int, private val save: Function2<Any?, Any?, Any?>, private val restore: Function1<Any?, Any?>, flag: Boolean) :
    app.streaming.ValueSaver {
    override fun save(value: Any?): Any? = save.invoke(null, value)

    override fun restore(value: Any): Any? = restore.invoke(value)
}
