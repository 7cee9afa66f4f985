// Stand-in names app.streaming.EffectDisposer (S0.d_2) reads. Kind 0, Compose's saveable-state
// holder entry leaving the composition (no app caller builds it): the holder's registries (k =
// remove) and saved states, an entry's registry and its values (performSave). Kinds 1 and 2, the
// camera effects: LiveData.removeObserver and ProcessCameraProvider.unbind under their R8 names (h, b).
package app.streaming

interface StateHolder {
    val registries: Registries
    val savedStates: MutableMap<Any?, Any?>

    interface Registries {
        fun k(key: Any?): Any?
    }
}

interface EntryRegistry {
    fun collectValues(): Map<*, *>
}

@Suppress("UNCHECKED_CAST")
fun androidx.lifecycle.LiveData<*>.h(observer: androidx.lifecycle.Observer<*>) =
    (this as androidx.lifecycle.LiveData<Any?>).removeObserver(observer as androidx.lifecycle.Observer<Any?>)

