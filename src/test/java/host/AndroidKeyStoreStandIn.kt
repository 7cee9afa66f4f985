// Stand-in for the device's Android key store, which Robolectric's host does not have: keys are
// made by the JDK and kept in memory. Tests and the start harness install it; the app does not.
package host

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Holds every generated or stored secret key in one process-wide map keyed by alias. Store and
 * AesGenerator share it, so a key made by the generator is then found through the key store.
 */
object AndroidKeyStoreStandIn {
  private val keys = ConcurrentHashMap<String, SecretKey>()

  fun install() {
    // The check stops repeated calls from adding a second provider; only the first install in a
    // JVM takes effect.
    if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(KeyStoreProvider())
  }

  class KeyStoreProvider : Provider("AndroidKeyStore", "1.0", "Key store stand-in") {
    init {
      // The JCA looks up these class names and builds a fresh instance for each getInstance call,
      // so both classes keep their keys only in the shared map.
      put("KeyStore.AndroidKeyStore", Store::class.java.name)
      put("KeyGenerator.AES", AesGenerator::class.java.name)
    }
  }

  class Store : KeyStoreSpi() {
    /**
     * The password is ignored; only secret keys are held, so the certificate and date lookups
     * below return null.
     */
    override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]

    override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null

    override fun engineGetCertificate(alias: String): Certificate? = null

    override fun engineGetCreationDate(alias: String): Date? = null

    override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
      // The cast throws ClassCastException for any key that is not a SecretKey.
      keys[alias] = key as SecretKey
    }

    override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) =
        throw UnsupportedOperationException()

    override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
        throw UnsupportedOperationException()

    override fun engineDeleteEntry(alias: String) {
      keys.remove(alias)
    }

    /**
     * The aliases are copied first, so the enumeration is a snapshot that later puts or removes do
     * not change.
     */
    override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())

    override fun engineContainsAlias(alias: String) = keys.containsKey(alias)

    override fun engineSize() = keys.size

    override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)

    override fun engineIsCertificateEntry(alias: String) = false

    override fun engineGetCertificateAlias(cert: Certificate): String? = null

    /**
     * Store and load do nothing, because keys live only in memory for the life of the JVM.
     */
    override fun engineStore(stream: OutputStream?, password: CharArray?) {}

    override fun engineLoad(stream: InputStream?, password: CharArray?) {}
  }

  class AesGenerator : KeyGeneratorSpi() {
    private var spec: KeyGenParameterSpec? = null

    override fun engineInit(random: SecureRandom?) {}

    override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
      // Any other parameter type fails with ClassCastException; the other init overloads leave
      // spec as it was.
      spec = params as KeyGenParameterSpec
    }

    override fun engineInit(keysize: Int, random: SecureRandom?) {}

    override fun engineGenerateKey(): SecretKey {
      // If no parameter-spec init came first, checkNotNull throws IllegalStateException. The JDK's
      // SunJCE AES generator makes the key at the spec's key size, and the key is stored under the
      // spec's alias, replacing any earlier key with that alias.
      val request = checkNotNull(spec)
      val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(request.keySize) }.generateKey()
      keys[request.keystoreAlias] = key
      return key
    }
  }
}
