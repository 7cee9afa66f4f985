// Stand-in names of Compose's rememberSaveable, read by app.streaming.DestinationAction's kind 0 (the
// holder's update, R8-merged into the lambda) and written by SaveableStates (rememberSaveable2; no
// app caller builds either): the saver (save, restore), the state registry (a restored value, a
// value provider's registration: LocalValueRegistry reads Compose's LocalSaveableStateRegistry as one)
// and the remembered holder, which registers its value's provider while remembered.
package app.streaming

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateRegistry
import java.util.WeakHashMap

interface ValueSaver {
    fun save(value: Any?): Any?

    fun restore(value: Any): Any?
}

interface ValueRegistry {
    fun takeRestored(key: String): Any?

    /** Registers [provider] under [key]; the entry's Q() unregisters it. */
    fun register(key: String, provider: () -> Any?): x3.j_2
}

class SavedValueHolder(
    var saver: ValueSaver,
    var registry: ValueRegistry?,
    var key: String,
    var value: Any?,
    var inputs: Array<out Any?>,
) : RememberObserver {
    var entry: Any? = null

    fun register() {
        entry = registry?.register(key) { saver.save(value) }
    }

    override fun onRemembered() = register()

    override fun onForgotten() {
        (entry as x3.j_2?)?.Q()
        entry = null
    }

    override fun onAbandoned() = onForgotten()
}

private val registries = WeakHashMap<SaveableStateRegistry, ValueRegistry>()

/** Compose's LocalSaveableStateRegistry, read through F0.I_2.j as a ValueRegistry (one per registry). */
@JvmField
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
val LocalValueRegistry = F0.I_2.Local { composer ->
    composer.consume(LocalSaveableStateRegistry)?.let { registry ->
        synchronized(registries) {
            registries.getOrPut(registry) {
                object : ValueRegistry {
                    override fun takeRestored(key: String): Any? = registry.consumeRestored(key)

                    override fun register(key: String, provider: () -> Any?): x3.j_2 {
                        val entry = registry.registerProvider(key, provider)
                        return object : x3.j_2 {
                            override val R: Any? get() = null

                            override fun Q() = entry.unregister()
                        }
                    }
                }
            }
        }
    }
}
