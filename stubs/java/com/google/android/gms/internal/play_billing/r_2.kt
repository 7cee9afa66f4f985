// Stand-in name: the billing library's immutable list copy (r_2.q = copyOf), MultiActionTask kind 26.
package com.google.android.gms.internal.play_billing

object r_2 {
    @JvmStatic
    fun <T> q(list: Collection<T>): List<T> = java.util.Collections.unmodifiableList(ArrayList(list))
}
