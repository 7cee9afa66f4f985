/*
 * Every method but GET and HEAD, matched case-sensitively, counts as mutating.
 */
package app.broadcast.control2

fun isMutatingMethod(method: String): Boolean {
    return method != "GET" && method != "HEAD"
}
