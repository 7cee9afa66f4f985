// Stand-in name: kotlin's Continuation under its R8 name (J7.c_2), as app/compose's suspend lambdas
// declare it.
package J7

typealias c_2 = kotlin.coroutines.Continuation<Any?>
