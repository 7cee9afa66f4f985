// Stand-ins read by app.delegate.MultiDelegate's library kinds (R8-merged AppCompat, emoji2, billing, JCA,
// Compose pointer/popup/lazy-prefetch, camera2 zoom and WorkManager internals that no app caller constructs; its
// app kind is the "valronor_secure" preferences of LiveViewModel): only the members read. Library bodies throw.
package l9

/** JCA engine factories from one provider. */
interface b_2 {
    fun c(algorithm: String): java.security.KeyPairGenerator
    fun e(algorithm: String): java.security.MessageDigest
    fun g(): java.security.cert.CertificateFactory
    fun h(algorithm: String): javax.crypto.KeyGenerator
    fun i(transformation: String): javax.crypto.Cipher
    fun l(algorithm: String): javax.crypto.KeyAgreement
    fun m(algorithm: String): java.security.MessageDigest
    fun n(algorithm: String): javax.crypto.Mac
    fun r(algorithm: String): java.security.AlgorithmParameters
    fun s(algorithm: String): java.security.Signature
    fun u(algorithm: String): java.security.KeyFactory
}
