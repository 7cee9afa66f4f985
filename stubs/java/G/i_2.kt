// Stand-in name: androidx.concurrent's CallbackToFutureAdapter.getFuture (G.i_2.a), as
// app.broadcast.control2.executeTraced calls it.
package G

import androidx.concurrent.futures.CallbackToFutureAdapter

object i_2 {
    @JvmStatic
    fun a(resolver: CallbackToFutureAdapter.Resolver<Any?>) = CallbackToFutureAdapter.getFuture(resolver)
}
