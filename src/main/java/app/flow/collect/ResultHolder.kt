/*
 * Serves as one holder for many unrelated roles, picked by the constructor used and, in cancel,
 * onSuccess and onFailure, also by kind. The roles include layout-node position dispatch, slot
 * reuse for lazy items, precomposition handles, installation auth-token refresh over REST, camera
 * session release, emoji span collection, TLS certificate and OCSP encoding and parsing, signature
 * verification and pre-master secret encryption. Each role keeps its two values in first and
 * second. A method therefore works only on an instance built for its role, and on any other it
 * fails at its casts.
 */
package app.flow.collect

import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import app.camera.CameraCallbacks
import android.view.Surface
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk
import asn1.Asn1Bytes
import asn1.Asn1Collection
import asn1.Asn1Sequence
import asn1.Asn1TaggedObject
import auth.InstallationAuth
import builders.PathBuilder
import camera.CameraImpl
import camera.CameraRequest
import camera.CaptureSession
import camera.InternalStates
import certs.CertificateChoice
import collection.EmptyMaps
import collection.MutableObjectIntMap
import collection.OrderedSet
import collection.SlotIdsSet
import common.Tracker
import emoji.EmojiCallback
import emoji.EmojiGlyph
import emoji.EmojiSpan
import emoji.EmojiSpannable
import futures.FutureCallback
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Signature
import java.security.SignatureException
import java.util.Vector
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import javax.crypto.spec.SecretKeySpec
import keyexchange.CipherProvider
import layout.MeasurePolicy
import layout.NodeState
import layout.PausedPrecomposition
import layout.SlotHandle
import layout.SlotReusePolicy
import layout.SubcompositionsState
import lazylayout.ItemContentFactory
import modifier.ModifierNode
import node.DelegatingNode
import node.DepthSort
import node.LayoutNode
import node.LayoutState
import node.NodeUtils
import node.PositionAwareNode
import ocsp.OcspResponse
import pausing.PauseCallback
import quirks.DeviceQuirks
import recording.RecordingSession
import runtime.State
import runtime.States
import shared.Bootstrap
import shared.CaptureHandler
import shared.JsonParser
import signing.SignerHolder
import snapshots.Snapshots
import streams.SignatureStream
import texts.StringValue
import timeouts.TimeoutTask
import tls.TlsAlert
import tls.TlsUtils
import tlscrypto.StreamVerifier
import vectors.MutableVector
import vision.ErrorCode
import vision.EventType
import vision.Installation
import vision.InstallationsClient
import vision.JsonObject
import vision.JsonParseException
import vision.Refreshable
import vision.RequestTrace
import vision.Startup
import vision.TaskConfig
import x509.Certificate

/**
 * Holds two values whose meaning depends on [kind].
 */
class ResultHolder : SlotReusePolicy, EmojiCallback, FutureCallback, PausedPrecomposition, Refreshable, StreamVerifier, CameraCallbacks {
    /**
     * Role tag read by cancel, onSuccess and onFailure. The fixed constructors set 1, 10, 12, 15,
     * 16, 17, 18, 21 and 24, parse sets 19, and the other constructors take the value from the
     * caller.
     */
    @JvmField
    val kind: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    // Stores the two values in reverse order.
    constructor(kind: Int, second: Any?, first: Any?, reverse: Boolean) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Pairs a Signature with a SignatureStream built around it; isVerified and getOutputStream
     * reach such a holder through a SignerHolder's signer.
     */
    constructor(sourceCertificate: Signature) {
        kind = 24
        first = sourceCertificate
        val stream = SignatureStream(0)
        stream.signature = sourceCertificate
        second = stream
    }

    constructor(result: CameraRequest) {
        kind = 21
        second = Tracker(0)
        first = result
        Startup.ensureInitialized()
    }

    constructor(configurationResult: TaskConfig) {
        kind = 15
        second = Tracker(0)
        first = configurationResult
        Bootstrap.ensureInitialized()
    }

    /**
     * Queue of layout nodes for dispatchPending; second starts null and later holds that method's
     * reusable scratch array.
     */
    constructor() {
        kind = 17
        first = MutableVector(arrayOfNulls<LayoutNode>(16))
    }

    /**
     * The measure policy is wrapped in mutable state, and getResult reads it back through
     * State.value.
     */
    constructor(applier: LayoutNode, composition: MeasurePolicy) {
        kind = 16
        first = applier
        second = States.mutableStateOf(composition)
    }

    constructor(fromSession: CameraCaptureSession, injectorProviderFactory: CaptureHandler) {
        kind = 12
        first = fromSession
        second = injectorProviderFactory
    }

    constructor(apiLevel: String) {
        kind = 18
        // The cast is to a nullable type, so a missing quirk leaves first null instead of
        // throwing.
        first = DeviceQuirks.instance.get(ExtraSupportedOutputSizeQuirk::class.java) as ExtraSupportedOutputSizeQuirk?
        second = StringValue(apiLevel)
    }

    /**
     * first supplies content types to getSlotsToRetain and areCompatible; second holds the
     * per-type counts that getSlotsToRetain rebuilds on each call.
     */
    constructor(scope: ItemContentFactory) {
        kind = 1
        first = scope
        EmptyMaps.objectInt
        second = MutableObjectIntMap()
    }

    /**
     * first starts null; cancel for kind 10 accepts either null or a TimeoutTask there.
     */
    constructor(cameraImpl: CameraImpl) {
        kind = 10
        second = cameraImpl
        first = null
    }

    /**
     * Sorts the queued nodes with DepthSort.comparator, copies them into a scratch array, clears
     * the queue, then walks the copy from last to first, dispatching each node still flagged
     * needsDispatch. Because the walk runs over the copy after the queue is cleared, nodes added
     * to the queue during dispatch wait for the next call.
     */
    fun dispatchPending() {
        val e = first as MutableVector
        e.sortWith(DepthSort.comparator)
        var size = e.size
        // The kept scratch array is reused if it can hold every queued node; otherwise a new one
        // of at least 16 slots is made, so 20 queued nodes with a 16-slot array give a new 20-slot
        // array.
        var toInsert = second as Array<LayoutNode?>?
        if (toInsert == null || toInsert.size < size) {
            toInsert = arrayOfNulls<LayoutNode>(Math.max(16, size))
        }
        // second is null while the walk runs and is restored at the end, so a reentrant call finds
        // no scratch array and allocates its own.
        second = null
        for (i in 0..<size) {
            toInsert[i] = e.content[i] as LayoutNode?
        }
        e.clear()
        size--
        while (-1 < size) {
            val remembered = toInsert[size]!!
            if (remembered.needsDispatch) {
                dispatchHierarchy(remembered)
            }
            // Each slot is cleared after use, so the kept array holds no nodes once this call
            // returns.
            toInsert[size] = null
            size--
        }
        second = toInsert
    }

    /**
     * Requests a new auth token for the client's installation, sending its refresh token and API
     * key as headers. On success it replaces fis.auth with one carrying the new token and an
     * absolute expiry. Returns true only when that replacement happens. A null response returns
     * false. Malformed JSON, or missing or mistyped fields, return false after an error code is
     * reported to the observer's apiListener.
     */
    override fun refresh(): Boolean {
        val fis = first as InstallationsClient
        val observer = second as RequestTrace

        val apiListener = observer.apiListener
        val clock = fis.eventLogger
        val fisTraceLogger = fis.baseUrl
        val firebaseApp = fis.apiKey
        // The path embeds the installation's id; the cast throws if auth.installation is not an
        // Installation.
        val endpoint = fisTraceLogger + "/projects/PROJECT_NUMBER/installations/" + (fis.auth.installation as Installation).id + "/authTokens:generate"
        val headers = PathBuilder(2).run {
            add("authorization", "FIS_v2 ".plus(fis.auth.refreshToken as String?))
            add("x-goog-api-key", firebaseApp.value)
            build()
        }

        // Taken before the request, so the expiry counts from when the request was sent rather
        // than from when the reply arrived.
        val requesTimestamp = System.currentTimeMillis()

        // A fresh trace times only the post call and collects the error codes set below; it is the
        // trace logged at the end.
        val requestListener = RequestTrace()
        requestListener.start()

        val body = "{installation:{sdkVersion:'o:a:mlkit:1.0.0'}}"
        val response = fis.post(headers, endpoint, body, observer, requestListener)
        requestListener.stop()

        var refreshed = false
        if (response != null) {
            try {
                var jsonObj: JsonObject? = null
                try {
                    jsonObj = JsonParser.parse(response).asObject()
                } catch (e: JsonParseException) {
                    // Unparseable JSON is logged with the raw response and reported as
                    // RPC_RETURNED_MALFORMED_RESULT; jsonObj stays null, so the token step is
                    // skipped.
                    Log.e("MLKitFbInstsRestClient", "Error parsing JSON object returned from <$endpoint>:\n$response", e)
                    val errorType = ErrorCode.RPC_RETURNED_MALFORMED_RESULT
                    requestListener.setError(errorType)
                    apiListener.a(errorType)
                }
                if (jsonObj != null) {
                    var failure: RuntimeException? = null
                    try {
                        val token = jsonObj.get("token").asString()
                        val ttlString = jsonObj.get("expiresIn").asString()
                        // expiresIn is a seconds count with a trailing s. Stripping the s and
                        // scaling gives an absolute time in milliseconds: "3600s" sent at time t
                        // yields 3600 * 1000 + t = t + 3,600,000. A non-numeric value throws
                        // NumberFormatException, which none of the inner catches take, so the
                        // outer handler logs the trace and rethrows it.
                        val expecity = ttlString.replaceFirst("s\$".toRegex(), "").toLong() * 1000L + requesTimestamp

                        Log.d("MLKitFbInstsRestClient", "refreshed auth token")
                        Log.d("MLKitFbInstsRestClient", "auth token expires in: $ttlString")
                        Log.d("MLKitFbInstsRestClient", "auth token expiry: $expecity")

                        val auth = fis.auth
                        // The installation and refresh token are kept; only the access token and
                        // expiry change.
                        fis.auth = InstallationAuth(auth.installation as Installation, auth.refreshToken as String?, token, expecity)
                        refreshed = true
                    } catch (e: IllegalStateException) {
                        failure = e
                    } catch (e: NullPointerException) {
                        failure = e
                    } catch (e: ClassCastException) {
                        failure = e
                    }
                    // Any of the three caught exception types is reported once as
                    // RPC_RETURNED_INVALID_RESULT and logged with both the raw and the parsed
                    // JSON; refreshed stays false.
                    if (failure != null) {
                        val errorType = ErrorCode.RPC_RETURNED_INVALID_RESULT
                        requestListener.setError(errorType)
                        apiListener.a(errorType)
                        Log.e(
                            "MLKitFbInstsRestClient",
                            "Error traversing JSON object returned from <$endpoint>:\nraw json:\n$response\nparsed json:\n$jsonObj",
                            failure
                        )
                    }
                }
            } catch (e: Throwable) {
                clock.log(EventType.INSTALLATION_ID_FIS_GENERATE_AUTH_TOKEN, requestListener)
                throw e
            }
        }

        // Once post has returned, the trace is logged exactly once: here on a normal exit, or in
        // the catch above just before an unexpected Throwable is rethrown.
        clock.log(EventType.INSTALLATION_ID_FIS_GENERATE_AUTH_TOKEN, requestListener)
        return refreshed
    }

    /**
     * If the slot id in second maps to a node with state, that precomposition is applied first; a
     * handle for the slot is created either way.
     */
    override fun apply(): SlotHandle {
        val savedState = first as SubcompositionsState

        findActiveSession()?.let {
            savedState.applyPrecomposition(it, false)
        }

        return savedState.createHandle(second)
    }

    /**
     * Walks the slot ids in link order and counts them per content type, with counts rebuilt from
     * empty on every call. Once the count read for a type is 7, each further id of that type is
     * removed from the set instead of being counted.
     */
    override fun getSlotsToRetain(object0: SlotIdsSet) {
        val counts = second as MutableObjectIntMap

        counts.clear()

        val `object` = object0.ids as OrderedSet
        val keys = `object`.elements

        val mapping = `object`.links
        var next: Int
        var i: Int = `object`.head
        // Int.MAX_VALUE ends the linked order; next is read before the current id may be removed,
        // so a removal does not break the walk.
        while (i != Int.MAX_VALUE) {
            // each link entry keeps the index of the following element in bits 31..61
            next = ((mapping[i] shr 31) and 0x7fffffffL).toInt()
            val oKey = keys[i]

            val scopeKey = (first as ItemContentFactory).getContentType(oKey)
            val count0 = counts.findIndex(scopeKey)
            var count = if (count0 >= 0) counts.values[count0] else 0

            if (count == 7) {
                object0.remove(oKey)
            } else {
                count++
                counts.put(count, scopeKey)
            }
            i = next
        }
    }

    /**
     * Two slots are compatible exactly when their content types are equal under ==, which includes
     * both being null.
     */
    override fun areCompatible(a: Any?, b: Any?): Boolean {
        val scope = first as ItemContentFactory
        val aJob = scope.getContentType(a)
        val bJob = scope.getContentType(b)
        return aJob == bJob
    }

    override fun cancel() {
        when (kind) {
            10 -> {
                // For kind 10 the task is flagged cancelled before its future is cancelled with
                // interruption. first is then cleared, so a second cancel does nothing.
                val searchFuture = first as TimeoutTask?
                if (searchFuture != null) {
                    (searchFuture.cancelled as AtomicBoolean).set(true)
                    (searchFuture.future as ScheduledFuture<*>).cancel(true)
                }
                first = null
            }
            else -> {
                // For other kinds the precomposition is disposed only while the active session
                // still has a composition.
                if (findActiveSession()?.composition != null)
                    SubcompositionsState.disposePrecomposition(first as SubcompositionsState, second)
            }
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            9 -> {
                // Kind 9 removes this session from the camera's releasing set and proceeds only
                // when the state ordinal is 1, 5, 6, or 7 with a nonzero errorCode; ordinal 7 with
                // errorCode 0, for example, returns at once.
                val cameraManager = second as CameraImpl
                val cameraUseCaseAdapter = first as CaptureSession
                cameraManager.releasingSessions.remove(cameraUseCaseAdapter)

                val pendingState = InternalStates.ordinalOf(cameraManager.state)
                if (pendingState != 1 && pendingState != 5) {
                    if (pendingState != 6 && (pendingState != 7 || cameraManager.errorCode == 0)) {
                        return
                    }
                    cameraManager.debugLog("Camera reopen required. Checking if the current camera can be closed safely.", null)
                }

                // The device is closed only after the last releasing session has finished, and
                // device is cleared so it is not closed twice.
                if (cameraManager.releasingSessions.isEmpty()) {
                    if (cameraManager.device != null) {
                        cameraManager.debugLog("closing camera", null)
                        cameraManager.device!!.close()
                        cameraManager.device = null
                    }
                }
            }
            else -> {
                // For any other kind, first must be a Surface and second a SurfaceTexture; both
                // are released whatever the result holds.
                val surface = first as Surface
                surface.release()

                val surfaceTexture = second as SurfaceTexture
                surfaceTexture.release()
            }
        }
    }

    @Throws(TlsAlert::class)
    override fun isVerified(): Boolean {
        // The bytes in first are checked by the Signature of the holder reached through second's
        // signer. getOutputStream returns the SignatureStream built alongside that same Signature.
        // A SignatureException becomes a TlsAlert with code 80.
        val baseKeyAgreement = (second as SignerHolder).signer as ResultHolder
        val sign = first as ByteArray
        var signer: Signature? = null
        try {
            signer = baseKeyAgreement.first as Signature
            return signer.verify(sign)
        } catch (e: SignatureException) {
            throw TlsAlert(80.toShort(), null, e)
        }
    }

    /**
     * Resumes an unfinished precomposition inside the current snapshot, restoring the previous
     * snapshot state even if resume throws; with no session, no composition or a finished one it
     * returns true.
     */
    override fun resume(invalidationHolder: PauseCallback): Boolean {
        val manager = findActiveSession()
        val composition = manager?.composition
        if (composition != null && !composition.isComplete()) {
            val snapshot = Snapshots.current()
            val observer = snapshot?.readObserver()
            val previous = Snapshots.enter(snapshot)
            try {
                return composition.resume(invalidationHolder)
            } finally {
                Snapshots.restore(snapshot, previous, observer)
            }
        }
        return true
    }

    override fun getOutputStream(): SignatureStream {
        val baseKeyAgreement = (second as SignerHolder).signer as ResultHolder
        return baseKeyAgreement.second as SignatureStream
    }

    override fun getOutput(): Any? {
        return first as EmojiSpannable?
    }

    override fun handleEmoji(charSequnece: CharSequence, start: Int, end: Int, opt: EmojiGlyph): Boolean {
        // Glyphs with flag bit 0x4 set get no span but still return true.
        if ((opt.flags and 0x4) > 0) {
            return true
        }

        // The spannable is created lazily, wrapping non-Spannable text in a SpannableString, so
        // getOutput stays null until a span is added.
        if (first as EmojiSpannable? == null) {
            first = EmojiSpannable(if (charSequnece is Spannable) charSequnece else SpannableString(charSequnece))
        }

        val span = EmojiSpan(opt)
        (first as EmojiSpannable).setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return true
    }

    override fun isComplete(): Boolean {
        val manager = findActiveSession()
        // A missing session or composition counts as complete.
        return manager?.composition?.isComplete() ?: true
    }

    /**
     * Writes the certificate list as a 24-bit total length followed by each certificate as a
     * 24-bit length-prefixed opaque, then the OCSP response as a 24-bit length and its bytes. A
     * null or empty list, and a null response, each write a zero length. The list goes through a
     * side buffer so its total is known before the outer length; two certificates of 100 and 200
     * bytes give 100 + 3 + 200 + 3 = 306.
     */
    @Throws(IOException::class)
    fun encode(output: ByteArrayOutputStream) {
        val certList = first as Vector<*>?
        if (certList != null && !certList.isEmpty()) {
            val bOut = ByteArrayOutputStream()
            for (i in 0 until certList.size) {
                TlsUtils.writeOpaque24((certList.elementAt(i) as CertificateChoice).getEncoded(), bOut)
            }

            TlsUtils.checkUint24(bOut.size())
            TlsUtils.writeUint24(bOut.size(), output)
            bOut.writeTo(output)
        } else {
            TlsUtils.writeUint24(0, output)
        }

        val ocspTree = second as OcspResponse?
        when (ocspTree) {
            null -> {
                TlsUtils.writeUint24(0, output)
            }
            else -> {
                val data = ocspTree.getEncoded()
                TlsUtils.checkUint24(data.size)
                TlsUtils.writeUint24(data.size, output)
                output.write(data)
            }
        }
    }

    @Throws(TlsAlert::class)
    fun encryptPreMasterSecret(len: Int, encryptedPreMasterSecret: ByteArray): ByteArray {
        val publicKey = second as PublicKey

        val suite = first as CipherProvider
        val cipher = try {
            suite.createCipher()
        } catch (e: GeneralSecurityException) {
            throw TlsAlert(80.toShort(), null, e)
        }

        try {
            cipher.init(3, publicKey, suite.random as SecureRandom?)
            return cipher.wrap(SecretKeySpec(encryptedPreMasterSecret, 0, len, "TLS"))
        } catch (e: Exception) {
            try {
                cipher.init(1, publicKey, suite.random as SecureRandom?)
                return cipher.doFinal(encryptedPreMasterSecret, 0, len)
            } catch (ex: Exception) {
                throw TlsAlert(80.toShort(), null, e)
            }
        }
    }

    fun getResult(): MeasurePolicy {
        return (second as State).value as MeasurePolicy
    }

    /**
     * Maps the slot id in second to its node and then to that node's state, returning null when
     * either lookup misses; apply, cancel, resume and isComplete all go through it.
     */
    fun findActiveSession(): NodeState? {
        val composer = first as SubcompositionsState
        val applier = composer.slotIdToNode.get(second) as LayoutNode?
        return applier?.let { composer.nodeToState.get(it) as NodeState? }
    }

    /**
     * Any reported error stops the recording session held in first; the message itself is not
     * used.
     */
    override fun reportError(error: String) {
        (first as RecordingSession).stop()
    }

    override fun onFailure(object0: Throwable) {
        // Kind 9 ignores failures; every other kind throws IllegalStateException wrapping the
        // cause.
        when (kind) {
            9 -> return /* do nothing */
            else -> throw IllegalStateException("Future should never fail. Did it get completed by GC?", object0)
        }
    }

    private fun ignoreError(th: Throwable) {
        //  Do nothing.
    }

    companion object {
        @JvmStatic
        fun dispatchHierarchy(node: LayoutNode) {
            if (node.activeCount > 0) {
                if (node.layoutDelegate.layoutState == LayoutState.Idle && !node.measurePending() &&
                    !node.layoutPending() && !node.isDeactivated && node.isPlaced()
                ) {
                    val head = node.nodes.head as ModifierNode
                    // The walk down the modifier chain runs only if the head's aggregateKindSet
                    // has bit 0x100, and it stops at the first entry whose aggregateKindSet lacks
                    // that bit.
                    if ((head.aggregateKindSet and 0x100) != 0) {
                        var entry: ModifierNode? = head
                        while (entry != null) {
                            if ((entry.kindSet and 0x100) != 0) {
                                var pending: ModifierNode? = entry
                                var stack: MutableVector? = null
                                while (pending != null) {
                                    if (pending is PositionAwareNode) {
                                        pending.onPositioned(NodeUtils.requireCoordinator(pending, 256))
                                    } else if ((pending.kindSet and 0x100) != 0 && pending is DelegatingNode) {
                                        var delegate = pending.delegate
                                        var matches = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 0x100) != 0) {
                                                matches++
                                                if (matches == 1) {
                                                    pending = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                                    }
                                                    if (pending != null) {
                                                        stack.add(pending)
                                                        pending = null
                                                    }
                                                    stack.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        // a single match is visited directly without using the stack
                                        if (matches == 1) {
                                            continue
                                        }
                                    }
                                    // After a callback, or with zero or several matching
                                    // delegates, the next node comes from the stack; the inner
                                    // walk ends when pop yields null.
                                    pending = NodeUtils.pop(stack)
                                }
                            }
                            if ((entry.aggregateKindSet and 0x100) == 0) {
                                break
                            }
                            entry = entry.child
                        }
                    }
                }
                node.needsDispatch = false
                val children = node.children()
                val content = children.content
                val size = children.size
                for (i in 0 until size) {
                    dispatchHierarchy(content[i] as LayoutNode)
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parse(stream: ByteArrayInputStream): ResultHolder {
            val c = Vector<CertificateChoice>()
            val certList = TlsUtils.readList(stream)
            if (certList.isNotEmpty()) {
                val bIn = ByteArrayInputStream(certList)
                // The do-while reads at least one entry from a non-empty list and continues until
                // its bytes are used up.
                do {
                    val bc = TlsUtils.readItem(bIn)
                    val o = TlsUtils.readAsn1Object(bc)

                    val certEntry: CertificateChoice
                    if (o is Asn1Sequence) {
                        certEntry = CertificateChoice(o)
                    } else if (o is Asn1TaggedObject) {
                        if (o.tagNo == 1) {
                            Certificate.factory
                            val innerO = Asn1Collection.type.fromTagged(o, true) as Asn1Collection
                            certEntry = CertificateChoice(Certificate.getInstance(innerO))
                        } else {
                            val innerO = Asn1Bytes.type.fromTagged(o, true) as Asn1Bytes
                            certEntry = CertificateChoice(innerO)
                        }
                    } else {
                        certEntry = CertificateChoice(Certificate.getInstance(o))
                    }
                    // Each decoded entry is checked against the exact bytes it was read from; the
                    // OCSP response gets the same check below.
                    TlsUtils.requireDerEncoding(certEntry, bc)

                    c.addElement(certEntry)
                } while (bIn.available() > 0)
            }

            var ocspTree: OcspResponse? = null

            val ocspList = TlsUtils.readFully(TlsUtils.readUint24(stream), stream)
            if (ocspList.isNotEmpty()) {
                ocspTree = OcspResponse.getInstance(TlsUtils.readAsn1Object(ocspList))

                TlsUtils.requireDerEncoding(ocspTree, ocspList)
            }

            return ResultHolder(19, c, ocspTree)
        }
    }
}
