/*
 * Builds objects selected by an integer kind, and computes a three-state result from two checks on
 * a query. In b, the first check must return 0 before the second check runs; c records which check
 * failed. In s, kind picks which object is built and which dependencies are pulled from the
 * container. The secondary constructor ignores its arguments and always uses kind 8.
 */
package app.components

import android.content.Context

class SwitchingFactory(@JvmField val kind: Int) :
    q4.d_2, Z4.c_2 {

    /**
     * Kind 8 has no branch in s, so instances made here always reach the else branch.
     */
    constructor(
        bytes: ByteArray?,
        hashAndSign: Array<y7.b_2>,
        signatureSchemeVersionsFlags: LinkedHashSet<*>?
    ) : this(8)

    /**
     * Result: c is -1 when the first check returns nonzero, and the second check is then skipped.
     * c is 1 when only the second check is nonzero. Otherwise c keeps the value q4.c_2 starts
     * with.
     */
    override fun b(context: Context, str: String, query: q4.b_2): q4.c_2 {
        val permissionResult = q4.c_2()
        permissionResult.a = query.b(context, str)
        if (permissionResult.a != 0) {
            permissionResult.c = -1
            return permissionResult
        }
        permissionResult.b = query.a(context, str, true)
        if (permissionResult.b != 0) {
            permissionResult.c = 1
        }
        return permissionResult
    }

    /**
     * Kinds 3, 4, 6, 10, 12 and 13 have their own branches; any other value builds A5.x_2. Kinds 4
     * and 12 build the same t5.d_2 type from different class and dependency pairs.
     */
    override fun s(componentContainer: Z4.s_2): Any {
        return when (kind) {
            3 -> {
                u5.e_2(componentContainer.b(u5.i_2::class.java))
            }
            4 -> {
                t5.d_2(
                    t5.a_2::class.java,
                    componentContainer.b(s5.b_2::class.java)
                )
            }
            6 -> {
                u5.n_2(componentContainer.a(Context::class.java))
            }
            10 -> {
                x5.a_2()
            }
            12 -> {
                t5.d_2(
                    z5.b_2::class.java,
                    componentContainer.b(A5.h::class.java)
                )
            }
            13 -> {
                A5.u_2()
            }
            else -> {
                A5.x_2(
                    componentContainer.a(A5.w_2::class.java),
                    componentContainer.a(A5.o::class.java)
                )
            }
        }
    }

    companion object {
        @JvmField
        var instance: SwitchingFactory? = null
    }
}
