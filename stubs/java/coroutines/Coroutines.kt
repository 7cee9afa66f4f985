// Stand-in names: kotlin's SuspendLambda and ContinuationImpl under invented names, as the decompiled
// kotlinx internals of app.flow.collect name them: the existing replacements L7.i_2 and L7.c_2.
package coroutines

typealias SuspendLambda = L7.i_2
typealias ContinuationImpl = L7.c_2
