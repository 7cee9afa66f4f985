/*
 * Remembers a value across composition and saved state, restoring it from the registry through a
 * saver on first use. The holder lives in the composer's slot, and a kind-0 DestinationAction,
 * created again whenever any tracked input changes, keeps the holder in sync once it runs.
 */
package app.streaming

import F0.I_2
import F0.i_2
import F0.n_2
import F1.y_2
import F1.z_2

/**
 * This serves as the saver for rememberSaveableWithDefaultSaver.
 */
@JvmField
val SaveableCache = x3.d_2(16, z_2(16), y_2(24), false)

fun cannotSaveMessage(value: Any?): String = "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."

fun rememberSaveable2(inputs: Array<out Any?>, original: ValueSaver, init: Function0<Any?>, realComposer: I_2, realHash: Int): Any? {
    val k = realComposer.T
    // The key is the composer's T written in base 36; for example, 100 becomes "2s".
    val key = k.toString(36)
    val previousState = realComposer.j(LocalValueRegistry) as ValueRegistry?
    var holder = realComposer.P()
    // On the first pass, the value stored under the key is restored through the saver; init() is
    // used when there is no registry, nothing is stored, or restore returns null.
    if (holder === n_2.a) {
        val restored = previousState?.takeRestored(key)?.let { original.restore(it) }
        val created = SavedValueHolder(original, previousState, key, restored ?: init(), inputs)
        realComposer.k0(created)
        holder = created
    }

    val savedHolder = holder as SavedValueHolder
    var restoredValue: Any? = null
    // Inputs are compared element by element; different inputs, or a stored null, make init()
    // produce a new value.
    if (inputs.contentEquals(savedHolder.inputs)) {
        restoredValue = savedHolder.value
    }
    if (restoredValue == null) {
        restoredValue = init()
    }

    var invalid = realComposer.h(savedHolder)
    // The saver is compared only when the changed flags don't already settle it
    invalid = invalid or ((((realHash and 112) xor 48) > 32 && realComposer.h(original)) || (realHash and 48) == 32)
    invalid = invalid or realComposer.h(previousState)
    invalid = invalid or realComposer.f(key)
    invalid = invalid or realComposer.h(restoredValue)
    invalid = invalid or realComposer.h(inputs)
    var currentRegistration = realComposer.P()
    // The action is replaced only when something changed or the slot is empty; otherwise the
    // previous one is reused.
    if (invalid || currentRegistration === n_2.a) {
        currentRegistration = DestinationAction(savedHolder, original, previousState, key, restoredValue, inputs, 0)
        realComposer.k0(currentRegistration)
    }

    @Suppress("UNCHECKED_CAST")
    i_2.h(currentRegistration as Function0<Unit>, realComposer)
    // The value returned is the one computed in this pass, even before the action has written it
    // into the holder.
    return restoredValue
}

fun rememberSaveableWithDefaultSaver(inputs: Array<out Any?>, init: Function0<Any?>, realComposer: I_2): Any? {
    // The inputs are copied, so later changes to the caller's array don't affect the contentEquals
    // check.
    return rememberSaveable2(inputs.copyOf(inputs.size), SaveableCache, init, realComposer, 3456)
}

fun rememberSaveableWithSaver(inputs: Array<out Any?>, original: ValueSaver, init: Function0<Any?>, realComposer: I_2, realHash: Int): Any? {
    // For example, realHash 0 gives 384, and realHash 128 gives 1024 or 384, which is 1408.
    return rememberSaveable2(inputs.copyOf(inputs.size), original, init, realComposer, realHash.shl(3).and(7168).or(384))
}
