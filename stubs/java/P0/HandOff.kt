// Part of the composer dialect's stand-ins (not a library name): how a decompiled content lambda
// (one FunctionN taking F0.I_2) is handed to the runtime. The runtime calls a lambda's block with
// its own composer and casts it to the function type of its arity (one arity a class, else the
// cast fails), so [handOff] wraps the block in the class of its arity, which gives it the composer
// as F0.I_2; a runtime composable lambda goes on as it is, called with the runtime's composer. A
// class of the app's readable code that implements a composable function type has no bridge for
// the erased FunctionN.invoke (the compiler gives it invoke(…, Composer, int) only): it is called
// by that method, with the runtime's composer.
package P0

import F0.I_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

private val composableInvokes = ConcurrentHashMap<Class<*>, Any>()

/** The invoke(…, Composer, int) of a class implementing a composable function type, or null. */
private fun composableInvoke(block: Any): Method? = composableInvokes.getOrPut(block.javaClass) {
    block.javaClass.methods.firstOrNull { it.name == "invoke" && Composer::class.java in it.parameterTypes } ?: Unit
} as? Method

/** Calls [block] with [args] then the composer and changed: its own composable form, or as a FunctionN. */
private fun invokeBlock(block: Any, args: Array<Any?>, c: Any?, changed: Any?): Any? {
    composableInvoke(block)?.let { return it.invoke(block, *args, I_2.real(c), changed as Int) }
    @Suppress("UNCHECKED_CAST")
    return when (args.size) {
        0 -> (block as Function2<Any?, Any?, Any?>).invoke(I_2.of(c), changed)
        1 -> (block as Function3<Any?, Any?, Any?, Any?>).invoke(args[0], I_2.of(c), changed)
        2 -> (block as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(args[0], args[1], I_2.of(c), changed)
        3 -> (block as Function5<Any?, Any?, Any?, Any?, Any?, Any?>).invoke(args[0], args[1], args[2], I_2.of(c), changed)
        else -> (block as Function8<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>)
            .invoke(args[0], args[1], args[2], args[3], args[4], args[5], I_2.of(c), changed)
    }
}

/** The block as the runtime calls it. */
fun handOff(block: Any): Any = when (block) {
    is ComposableLambda, is H2, is H3, is H4, is H5, is H8 -> block
    is Function2<*, *, *> -> H2(block)
    is Function3<*, *, *, *> -> H3(block)
    is Function4<*, *, *, *, *> -> H4(block)
    is Function5<*, *, *, *, *, *> -> H5(block)
    else -> H8(block as Function8<*, *, *, *, *, *, *, *, *>)
}

/** Calls a content block (composer, changed) from a composable, with the runtime's [composer]. */
@Suppress("UNCHECKED_CAST")
fun call(block: Any, composer: Any?, changed: Int): Any? =
    if (block is ComposableLambda) block.invoke(I_2.real(composer), changed)
    else invokeBlock(block, arrayOf(), composer, changed)

/** Calls a content block with a receiver (scope, composer, changed). */
@Suppress("UNCHECKED_CAST")
fun call(block: Any, scope: Any?, composer: Any?, changed: Int): Any? =
    if (block is ComposableLambda) block.invoke(scope, I_2.real(composer), changed)
    else invokeBlock(block, arrayOf(scope), composer, changed)

class H2(private val block: Function2<*, *, *>) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, changed: Any?): Any? = invokeBlock(block, arrayOf(), c, changed)
}

class H3(private val block: Function3<*, *, *, *>) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, c: Any?, changed: Any?): Any? = invokeBlock(block, arrayOf(p1), c, changed)
}

class H4(private val block: Function4<*, *, *, *, *>) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, c: Any?, changed: Any?): Any? = invokeBlock(block, arrayOf(p1, p2), c, changed)
}

class H5(private val block: Function5<*, *, *, *, *, *>) : Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, c: Any?, changed: Any?): Any? =
        invokeBlock(block, arrayOf(p1, p2, p3), c, changed)
}

/** Six arguments (app/contextmenu's MenuContentInvoker, the menu item lambda). */
class H8(private val block: Function8<*, *, *, *, *, *, *, *, *>) :
    Function8<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, c: Any?, changed: Any?): Any? =
        invokeBlock(block, arrayOf(p1, p2, p3, p4, p5, p6), c, changed)
}
