// Stand-in name: Guava's ListenableFuture under the minified name (H.b_2: get, a addListener).
package H

import java.util.concurrent.Executor

interface b_2<T> {
    fun get(): T

    fun a(listener: Runnable, executor: Executor)
}
