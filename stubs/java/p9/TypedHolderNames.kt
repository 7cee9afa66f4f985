// Stand-ins read by app.compat.TypedHolder's library kinds (R8-merged AppCompat menus, Play services binder
// calls, Bouncy Castle TLS, WorkManager constraints, camera2 capture session and Compose path-parser internals that
// no app caller constructs; TaskRunnable's kinds 4 and 8 read its value): only the members read. Library bodies throw.
package p9

import java.util.logging.Logger

/** A TLS client: its key manager, context, peer, security parameters. */
interface r0_2 {
    val j: KeyManager
    val l: Context
    val i: Any?
    val c: Crypto
    fun j0(): Any?
    fun l0(candidates: Map<String, Q0_2>, keyType: String?)

    interface KeyManager {
        fun I(): HandshakeData
        fun M(keyTypes: Array<out String?>, authorities: Any?): Any?
    }

    interface HandshakeData {
        val c: Any?
        fun d(algorithms: Any?): Any?
    }

    interface Context {
        val S: Any?
    }

    interface Crypto {
        fun d(): SecurityParameters
    }

    interface SecurityParameters {
        val N: Any?
        val H: Any?
        val I: Any?
    }

    companion object {
        val o_2: Logger get() = Logger.getLogger("p9.r0_2")
    }
}

interface y0_2 {
    val a: String
    val b: Any?
}

/** A signature scheme and its algorithm. */
interface Q0_2 {
    val a: Algorithm
    val e: Boolean
    fun f(): Any?

    interface Algorithm {
        val W: String
        val Y: Boolean
        val V: String
        val Q: Int
        val X: Boolean
    }
}

object n_2 {
    @JvmField val a: Any? = null
}

object y_2 {
    @JvmField val a: Any? = null

    @JvmStatic fun v(title: String, schemes: Any?): String = throw UnsupportedOperationException("library internal")
    @JvmStatic fun B(authorities: java.util.Vector<*>): Any? = throw UnsupportedOperationException("library internal")
    @JvmStatic fun r(key: Any?): String = throw UnsupportedOperationException("library internal")
    @JvmStatic fun f(crypto: Any?, context: Any?, credentials: Any?, scheme: Any?, requestContext: Any?): y9.c_2? = throw UnsupportedOperationException("library internal")
    @JvmStatic fun e(crypto: Any?, context: Any?, credentials: Any?, scheme: Any?): y9.c_2? = throw UnsupportedOperationException("library internal")
}
