// Stand-ins read by app.flow.collect.ResultHolder's library kinds (R8-merged SubcomposeLayout, emoji2,
// Firebase Installations, Bouncy Castle TLS and camera2 internals that no app caller constructs; its one
// app kind, 3, is the selfie PiP's camera callbacks): only the members read. Library bodies throw.
package certs

import asn1.Asn1Bytes
import asn1.Asn1Sequence
import x509.Certificate

class CertificateChoice private constructor(val value: Any, unused: Unit) {
    constructor(sequence: Asn1Sequence) : this(sequence, Unit)
    constructor(certificate: Certificate) : this(certificate, Unit)
    constructor(bytes: Asn1Bytes) : this(bytes, Unit)

    fun getEncoded(): ByteArray = throw UnsupportedOperationException("library internal")
}
