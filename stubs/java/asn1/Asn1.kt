// Stand-ins read by app.flow.collect.ResultHolder's library kinds (R8-merged SubcomposeLayout, emoji2,
// Firebase Installations, Bouncy Castle TLS and camera2 internals that no app caller constructs; its one
// app kind, 3, is the selfie PiP's camera callbacks): only the members read. Library bodies throw.
package asn1

interface Asn1Sequence

interface Asn1TaggedObject {
    val tagNo: Int
}

interface Asn1Type {
    fun fromTagged(tagged: Asn1TaggedObject, explicit: Boolean): Any
}

interface Asn1Collection {
    companion object {
        val type: Asn1Type get() = throw UnsupportedOperationException("library internal")
    }
}

interface Asn1Bytes {
    companion object {
        val type: Asn1Type get() = throw UnsupportedOperationException("library internal")
    }
}
