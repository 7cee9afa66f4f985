// Stand-in names: kotlin's Continuation and CoroutineContext under invented names, as the decompiled
// kotlinx internals of app.flow.collect (CallbackFlowProducer, ReplayLifecycleCollector) name them raw.
package continuations

typealias Continuation = kotlin.coroutines.Continuation<Any?>
typealias CoroutineContext = kotlin.coroutines.CoroutineContext
