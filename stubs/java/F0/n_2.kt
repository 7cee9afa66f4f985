// Stand-in name: Compose's Composer.Empty (the empty remembered slot) under the minified name the
// decompiled screens compare with; I_2.P() returns it for the runtime's own.
package F0

class n_2 private constructor() : f_2 {
    companion object {
        @JvmField val a: f_2 = n_2()
    }
}

/** The type the screens declare the empty slot as. */
interface f_2
