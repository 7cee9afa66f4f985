/*
 * Each instance holds an integer `kind` and an untyped `value`, and each constructor picks a kind
 * and builds the value one role needs: a parcel decoded from Base64, a thread pool, a list of
 * controllers, a counter, a set, a wrapped view and others. The interface overrides and helper
 * methods cast `value` to the one type their role expects, so calling a method on a holder built
 * for a different role fails at that cast. `writeAndNotify` and `d` branch on `kind`, while the
 * parcel readers consume `value` in sequence from position zero, so their call order must follow
 * the order the data was written. The companion parser uses `value` as a growable float buffer, so
 * it must already hold a FloatArray when parsing starts.
 */
package app.compat

import A4.A5_2
import A4.J7_2
import A4.Y7_2
import A4.m6_2
import A4.y5_2

import android.net.ConnectivityManager
import android.os.Parcel
import android.os.SystemClock
import android.util.Base64
import android.view.MenuItem
import android.view.View

import androidx.work.impl.WorkDatabase

import h1.i_2
import h1.j_2
import h1.m_2
import h1.n_2
import h1.o
import h1.q_2
import h1.r_2
import h1.s_2
import h1.t_2
import h1.u_2
import h1.v_2
import h1.w_2
import h1.x_2
import h1.y_2
import h1.z_2

import java.io.IOException
import java.util.Vector
import java.util.concurrent.CancellationException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level

import p9.Q0_2
import p9.r0_2
import p9.y0_2

import r.N_2

import v9.O_2
import v9.X_2

import w4.Z7_2

/**
 * Implements several interfaces at once; which overrides make sense depends on the constructor
 * used, because each one casts value to a single concrete type.
 */
class TypedHolder : k.a0_2, k.l_2, E4.e_2<Any?>, E4.f_2, H.c_2<Any?> {
    /**
     * Fixed at construction; it chooses the branch in writeAndNotify and d, and most constructors
     * hardcode it.
     */
    @JvmField val kind: Int
    /**
     * Mutable so that parsePathData can swap in a larger array when the argument buffer fills.
     */
    @JvmField var value: Any?

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    /**
     * The boolean is not stored; value starts as null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        this.value = null
    }

    /**
     * Only the request is kept, under kind 12; the else branch of writeAndNotify later casts value
     * back to l4.a_2.
     */
    constructor(owner: l4.g_2?, request: l4.a_2?) {
        this.kind = 12
        this.value = request
    }

    /**
     * The owner is not stored; value is a fresh counter starting at 0.
     */
    constructor(owner: G.k_2?) {
        this.kind = 22
        this.value = AtomicInteger(0)
    }

    constructor(database: WorkDatabase) {
        this.kind = 8
        this.value = database
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 29 gets an empty insertion-ordered set; every other kind gets the result of
        // J5.h(t8.d_2.i).
        when (kind) {
            29 -> value = LinkedHashSet<Any?>()
            else -> value = J5.h(t8.d_2.i)
        }
    }

    constructor(view: View?) {
        this.kind = 6
        // The view is passed to the wrapper constructor and then also assigned to its S field.
        val wrapper = x0.p_2(26, view)
        wrapper.S = view
        this.value = wrapper
    }

    constructor(trackers: g3.g_2) {
        this.kind = 2
        e3.k_2.a
        // Three controllers are built from trackers b, c and d, and a fourth from the connectivity
        // service is appended, so the list ends with four entries in that order.
        val controllers: ArrayList<Any?> = m6_2.i(
            *arrayOf<f3.d_2>(f3.c_2(trackers.b, 0), f3.c_2(trackers.c), f3.c_2(trackers.d, 2))
        )
        val context = trackers.a
        // The non-null cast throws if the context returns no connectivity service.
        val manager = context.getSystemService("connectivity") as ConnectivityManager
        controllers.add(e3.f_2(manager))
        this.value = controllers
    }

    constructor(owner: k.A_2?) {
        this.kind = 25
        this.value = s2.g_2(owner)
    }

    constructor(threadFactory: r8.a_2?) {
        this.kind = 27
        // No core threads and an unbounded maximum; because a SynchronousQueue holds no tasks,
        // each submission reuses an idle thread or starts a new one, and idle threads end after 60
        // seconds.
        this.value = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory)
    }

    /**
     * The decoded bytes fill a Parcel held in value, and the data position is reset to 0 so
     * readPackedLong and readDimension start at the first written field.
     */
    constructor(encoded: String) {
        this.kind = 3
        val parcel = Parcel.obtain()
        this.value = parcel
        // Flag 0 is Base64.DEFAULT; malformed input throws here, after the empty parcel has
        // already been stored in value.
        val bytes = Base64.decode(encoded, 0)
        parcel.unmarshall(bytes, 0, bytes.size)
        parcel.setDataPosition(0)
    }

    /**
     * Finds menu among popup.X by identity on each entry's b field, then schedules Y7_2 with the
     * entry after it; for example, with three entries and menu at index 2, index becomes 3 and
     * nextInfo is null.
     */
    override fun a(menu: j.h?, item: j.i_2?) {
        val popup = value as j.e_2
        val handler = popup.V
        // A null token removes every pending callback and message on this handler, not only those
        // for this menu.
        handler.removeCallbacksAndMessages(null)
        val infos = popup.X
        val size = infos.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (infos[index] as j.d_2).b) {
                break
            }
            index++
        }
        // A menu absent from the list posts nothing, but the pending work was still cleared above.
        if (index == -1) {
            return
        }
        index++
        val nextInfo = if (index < infos.size) infos[index] as j.d_2 else null
        // The menu is the token, so b can cancel just this menu's post; postAtTime expects an
        // uptimeMillis-based time, here 200 ms from now.
        handler.postAtTime(Y7_2(this, nextInfo, item, menu), menu, SystemClock.uptimeMillis() + 200L)
    }

    /**
     * Cancels only callbacks posted with this menu as token, leaving other menus' posts in place.
     */
    override fun b(menu: j.h?, item: MenuItem?) {
        (value as j.e_2).V.removeCallbacksAndMessages(menu)
    }

    /**
     * Kind 9 sends a one-way call and completes the source at once; any other kind hands the
     * source to a callback binder, so completion depends on the remote side answering.
     */
    fun writeAndNotify(client: Any?, completionSource: Any?) {
        when (kind) {
            9 -> {
                val gmsClient = client as j4.c_2
                val source = completionSource as E4.h<Any?>
                val service = gmsClient.p() as j4.a_2
                val request = value as h4.j_2?
                val data = Parcel.obtain()
                data.writeInterfaceToken(service.e)
                r4.a_2.a
                // A 0 or 1 marker precedes the parcelable so the reader knows whether a request
                // follows.
                if (request == null) {
                    data.writeInt(0)
                } else {
                    data.writeInt(1)
                    request.writeToParcel(data, 0)
                }
                try {
                    // Flag 1 is IBinder.FLAG_ONEWAY, so there is no reply parcel; finally recycles
                    // data even if transact throws.
                    service.d.transact(1, data, null, 1)
                } finally {
                    data.recycle()
                }
                // Completed right after sending, not when the remote work finishes.
                source.b(null)
            }
            else -> {
                val gmsClient = client as l4.h
                val source = completionSource as E4.h<Any?>
                val callback = l4.f_2(source)
                val service = gmsClient.p() as l4.e_2
                val request = value as l4.a_2
                val data = Parcel.obtain()
                data.writeInterfaceToken(service.e)
                r4.a_2.a
                // Write order (token, callback binder, marker, request, null binder) must match
                // what the receiving side reads.
                data.writeStrongBinder(callback)
                data.writeInt(1)
                request.writeToParcel(data, 0)
                data.writeStrongBinder(null)
                service.b(data, 2)
            }
        }
    }

    /**
     * Kind 17 forwards the result to the stored function; other kinds only cast it to Void?, which
     * throws for any non-null result.
     */
    override fun d(result: Any?) {
        when (kind) {
            17 -> (value as i8.v_2).invoke(result)
            else -> {
                result as Void?
            }
        }
    }

    /**
     * A continuation that is no longer active is skipped, so a failure arriving after cancellation
     * or completion is dropped.
     */
    override fun e(exception: Exception) {
        val continuation = value as kotlinx.coroutines.CancellableContinuation<*>
        if (continuation.isActive) {
            continuation.resumeWith(Result.failure(exception))
        }
    }

    /**
     * Reads 8 bytes; when the low 6 bits are under 16 the raw value is returned, otherwise those
     * bits are replaced by their value plus one: 0x50 has low bits 16, giving 17 or 0x40, which is
     * 0x51.
     */
    fun readPackedLong(): Long {
        c1.r_2.m
        val r = (value as Parcel).readLong()
        val i = r and 0x3F
        return if (i < 16) r else (i + 1) or (r and 0x3FL.inv())
    }

    /**
     * One byte picks a high tag (1 gives 0x1_0000_0000, 2 gives 0x2_0000_0000, anything else 0);
     * when R1.p_2.a(l, 0L) holds, no float is read, so the parcel advances by only that byte.
     */
    fun readDimension(): Long {
        val parcel = (value as Parcel)
        val byte = parcel.readByte().toInt()
        val l = when (byte) {
            1 -> 0x1_0000_0000L
            2 -> 0x2_0000_0000L
            else -> 0L
        }
        return if (R1.p_2.a(l, 0L)) R1.o.c else J7_2.c(parcel.readFloat(), l)
    }

    @Throws(IOException::class)
    fun selectClientCredentials(request: A5_2): y9.c_2? {
        val client = value as r0_2
        val keyManager = client.j
        val context = client.l
        val peer = client.i
        val handshakeData = keyManager.I()
        val securityParameters = client.c.d()
        val version = securityParameters.N
        val isTls13 = X_2.T(version)
        val peerSigAlgs = securityParameters.H
        val peerSigAlgsCert = securityParameters.I
        val schemes = handshakeData.d(peerSigAlgs)
        // The cert list is computed only when the peer sent a separate list object; otherwise it
        // stays null.
        val schemesCert = if (peerSigAlgsCert !== peerSigAlgs) handshakeData.d(peerSigAlgsCert) else null
        // Both lists go into AtomicReferences on context.S, and the selection loops below read T
        // back from there rather than using the local.
        val schemeState = context.S as Z7_2
        (schemeState.T as AtomicReference<Any?>).set(schemes)
        (schemeState.U as AtomicReference<Any?>).set(schemesCert)
        val log = r0_2.o_2
        if (log.isLoggable(Level.FINEST)) {
            log.finest(p9.y_2.v("$peer peer signature_algorithms", schemes))
            if (schemesCert != null) {
                log.finest(p9.y_2.v("$peer peer signature_algorithms_cert", schemesCert))
            }
        }
        if (p9.n_2.a !== handshakeData.c) {
            val authorities = p9.y_2.B(request.U as Vector<*>)
            val requestContext = X_2.j(request.Q as ByteArray?)
            // When X_2.T(version) holds a request context is required, otherwise it must be
            // absent; a mismatch throws O_2.
            if (isTls13 != (requestContext != null)) {
                throw O_2(80.toShort(), null, null)
            }
            // Certificate types must be absent in the X_2.T case and present otherwise, which is
            // what lets the last branch use !! safely.
            val certificateTypes = request.R as ShortArray?
            if (isTls13 != (certificateTypes == null)) {
                throw O_2(80.toShort(), null, null)
            }
            if (isTls13) {
                // First usable scheme per key type, in peer preference order
                val candidates = LinkedHashMap<String, Q0_2>()
                // Keeps the first scheme per key type, skipping those with e set, a.Y false, or
                // not in schemeState.R; with passing schemes s1 and s2 of type A and s3 of type B,
                // candidates become A to s1 and B to s3.
                for (scheme in (schemeState.T as AtomicReference<*>).get() as List<Q0_2>) {
                    val keyType = scheme.a.W
                    if (candidates.containsKey(keyType) || scheme.e || !scheme.a.Y || !(schemeState.R as List<*>).contains(scheme)) {
                        continue
                    }
                    candidates[keyType] = scheme
                }
                if (candidates.isEmpty()) {
                    if (log.isLoggable(Level.FINE)) {
                        log.fine("$peer (1.3) found no usable signature schemes")
                        return null
                    }
                } else {
                    // The key types go to keyManager.M in peer preference order, since a
                    // LinkedHashMap keeps insertion order.
                    val credentials = keyManager.M(candidates.keys.toTypedArray(), authorities)
                    if (credentials != null) {
                        val selected = credentials as y0_2
                        val keyType = selected.a
                        // l0 is told the chosen key type before the lookup below, and is told null
                        // when nothing was chosen.
                        client.l0(candidates, keyType)
                        val scheme = candidates[keyType]
                            ?: throw O_2(80.toShort(), "Key manager returned invalid key type", null)
                        if (log.isLoggable(Level.FINE)) {
                            log.fine("$peer (1.3) selected credentials for signature scheme '$scheme' (keyType '"
                                    + keyType + "'), with private key algorithm '" + p9.y_2.r(selected.b) + "'")
                        }
                        // This path passes requestContext along; the X_2.S path below does not.
                        return p9.y_2.f(client.c, client.j0(), credentials, scheme.f(), requestContext)
                    }
                    client.l0(candidates, null)
                    if (log.isLoggable(Level.FINE)) {
                        log.fine("$peer (1.3) did not select any credentials")
                        return null
                    }
                }
            } else if (X_2.S(version)) {
                val candidates = LinkedHashMap<String, Q0_2>()
                for (scheme in (schemeState.T as AtomicReference<*>).get() as List<Q0_2>) {
                    val algorithm = scheme.a
                    val keyType = algorithm.V
                    if (candidates.containsKey(keyType)) {
                        continue
                    }
                    // Only the low byte of Q counts: Q = 0x0403 gives 3, which the table below
                    // maps to certificate type 64.
                    val signatureAlgorithm = (algorithm.Q and 0xff).toShort()
                    // Certificate type that the signature algorithm needs
                    val certificateType = when (signatureAlgorithm.toInt()) {
                        64 -> 67
                        65 -> 68
                        1, 4, 5, 6, 9, 10, 11 -> 1
                        2 -> 2
                        3, 7, 8 -> 64
                        else -> -1
                    }
                    // A result of -1 from the table means the scheme is never a candidate.
                    if (certificateType >= 0 && y5_2.g(certificateTypes, certificateType.toShort()) && algorithm.X
                            && (schemeState.R as List<*>).contains(scheme)) {
                        candidates[keyType] = scheme
                    }
                }
                if (candidates.isEmpty()) {
                    if (log.isLoggable(Level.FINE)) {
                        log.fine("$peer (1.2) found no usable signature schemes")
                        return null
                    }
                } else {
                    val credentials = keyManager.M(candidates.keys.toTypedArray(), authorities)
                    if (credentials != null) {
                        val selected = credentials as y0_2
                        val keyType = selected.a
                        client.l0(candidates, keyType)
                        val scheme = candidates[keyType]
                            ?: throw O_2(80.toShort(), "Key manager returned invalid key type", null)
                        if (log.isLoggable(Level.FINE)) {
                            log.fine("$peer (1.2) selected credentials for signature scheme '$scheme' (keyType '"
                                    + keyType + "'), with private key algorithm '" + p9.y_2.r(selected.b) + "'")
                        }
                        return p9.y_2.e(client.c, client.j0(), credentials, scheme.f())
                    }
                    client.l0(candidates, null)
                    if (log.isLoggable(Level.FINE)) {
                        log.fine("$peer (1.2) did not select any credentials")
                        return null
                    }
                }
            } else {
                // Each listed certificate type becomes a key type name, so [1, 64] becomes ["RSA",
                // "EC"]; any other type throws IllegalArgumentException and ends selection.
                val types = certificateTypes!!
                val length = types.size
                val keyTypes = arrayOfNulls<String>(length)
                for (index in types.indices) {
                    val type = types[index]
                    p9.y_2.a
                    val keyType = when (type.toInt()) {
                        1 -> "RSA"
                        2 -> "DSA"
                        64 -> "EC"
                        else -> throw IllegalArgumentException()
                    }
                    keyTypes[index] = keyType
                }
                // An empty type list never reaches the key manager and ends in the null return
                // below.
                if (length >= 1) {
                    val credentials = keyManager.M(keyTypes, authorities)
                    if (credentials != null) {
                        // No signature scheme is chosen on this path, so null is passed where the
                        // others pass scheme.f().
                        return p9.y_2.e(client.c, client.j0(), credentials, null)
                    }
                }
            }
        }
        return null
    }

    /**
     * Under the lock on a, calls d.q() first, then reads the state from j; only states 4 to 6 with
     * a failure other than cancellation are logged and lead to e().
     */
    override fun w(t: Throwable?) {
        synchronized((value as N_2).a) {
            (value as N_2).d.q()
            val state = r.u_2.m((value as N_2).j)
            if ((state == 4 || state == 5 || state == 6) && t !is CancellationException) {
                v4.k_2.h("CaptureSession", "Opening session with fail " + r.u_2.o((value as N_2).j), t)
                (value as N_2).e()
            }
        }
    }

    companion object {
        // Parses path data into path nodes; holder.value is the reusable argument buffer.
        @JvmStatic
        fun parsePathData(holder: TypedHolder, pathData: String): ArrayList<Any?> {
            // Characters with codes up to 32 (space and control characters) are trimmed from both
            // ends before parsing.
            val nodes = ArrayList<Any?>()
            var end = pathData.length
            var index = 0
            while (index < end && pathData[index].code <= 32) index++
            while (end > index && pathData[end - 1].code <= 32) end--
            var count = 0
            while (index < end) {
                var next = index
                var command = '\u0000'
                // Skips ahead to the next command letter; 'e' belongs to exponents
                while (true) {
                    next = index + 1
                    command = pathData[index]
                    val lower = command.code or 0x20
                    // ORing 0x20 folds upper case into lower, and the product is zero or negative
                    // only for 'a' (97) through 'z' (122); 'e' (101) is excluded because it
                    // appears in exponents such as 1e-3, while a digit such as '5' gives
                    // (53-122)*(53-97) > 0.
                    if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                        break
                    }
                    // Reaching the end without a letter leaves command as zero, so the segment
                    // makes no nodes and index = next ends the outer loop.
                    if (next >= end) {
                        command = '\u0000'
                        break
                    }
                    index = next
                }
                if (command != '\u0000') {
                    val lower = command.code or 0x20
                    // 'z' and 'Z' take no arguments, so number reading is skipped for them.
                    if (lower != 122) {
                        while (next < end && pathData[next].code <= 32) next++
                        val isArc = lower == 97
                        count = 0
                        var number = 0f
                        do {
                            // Arc flags (arguments 3 and 4) are single characters
                            val packed = if (isArc && 3 <= count && count < 5) {
                                // Arguments 3 and 4 of an arc are single-character flags, so "10"
                                // read there becomes flag 1 followed by flag 0.
                                h1.b_2.c(next, pathData, minOf(next + 1, end))
                            } else {
                                h1.b_2.c(next, pathData, end)
                            }
                            // The packed result holds the next index in the high 32 bits and float
                            // bits in the low 32; NaN means no number was found and ends the
                            // argument loop.
                            next = (packed ushr 32).toInt()
                            number = Float.fromBits((packed and 0xffffffffL).toInt())
                            if (!number.isNaN()) {
                                val args = holder.value as FloatArray
                                val nextCount = count + 1
                                args[count] = number
                                // The value is written first and the buffer grows once it is full:
                                // with size 8, the eighth number lands at index 7 and the array is
                                // replaced by one of 16.
                                if (nextCount >= args.size) {
                                    val grown = FloatArray(nextCount * 2)
                                    holder.value = grown
                                    System.arraycopy(args, 0, grown, 0, args.size)
                                }
                                count = nextCount
                            }
                            // Spaces, control characters and commas between numbers are skipped.
                            while (next < end && (pathData[next].code <= 32 || pathData[next] == ',')) next++
                        } while (next < end && !number.isNaN())
                    }
                    val args = holder.value as FloatArray
                    when (command) {
                        'A' -> for (k in 0..count - 7 step 7) {
                            nodes.add(i_2(args[k], args[k + 1], args[k + 2], args[k + 3].compareTo(0.0f) != 0,
                                    args[k + 4].compareTo(0.0f) != 0, args[k + 5], args[k + 6]))
                        }
                        'C' -> for (k in 0..count - 6 step 6) {
                            nodes.add(h1.k_2(args[k], args[k + 1], args[k + 2], args[k + 3], args[k + 4], args[k + 5]))
                        }
                        'H' -> for (k in 0 until count) {
                            nodes.add(h1.l_2(args[k]))
                        }
                        'L' -> for (k in 0..count - 2 step 2) {
                            nodes.add(m_2(args[k], args[k + 1]))
                        }
                        'M' -> {
                            val last = count - 2
                            if (last >= 0) {
                                nodes.add(n_2(args[0], args[1]))
                                for (k in 2..last step 2) {
                                    nodes.add(m_2(args[k], args[k + 1]))
                                }
                            }
                        }
                        'Q' -> for (k in 0..count - 4 step 4) {
                            nodes.add(o(args[k], args[k + 1], args[k + 2], args[k + 3]))
                        }
                        'S' -> for (k in 0..count - 4 step 4) {
                            nodes.add(h1.p_2(args[k], args[k + 1], args[k + 2], args[k + 3]))
                        }
                        'T' -> for (k in 0..count - 2 step 2) {
                            nodes.add(q_2(args[k], args[k + 1]))
                        }
                        'V' -> for (k in 0 until count) {
                            nodes.add(h1.A_2(args[k]))
                        }
                        'Z', 'z' -> nodes.add(j_2.c)
                        'a' -> for (k in 0..count - 7 step 7) {
                            nodes.add(r_2(args[k], args[k + 1], args[k + 2], args[k + 3].compareTo(0.0f) != 0,
                                    args[k + 4].compareTo(0.0f) != 0, args[k + 5], args[k + 6]))
                        }
                        'c' -> for (k in 0..count - 6 step 6) {
                            nodes.add(s_2(args[k], args[k + 1], args[k + 2], args[k + 3], args[k + 4], args[k + 5]))
                        }
                        'h' -> for (k in 0 until count) {
                            nodes.add(t_2(args[k]))
                        }
                        'l' -> for (k in 0..count - 2 step 2) {
                            nodes.add(u_2(args[k], args[k + 1]))
                        }
                        'm' -> {
                            val last = count - 2
                            if (last >= 0) {
                                nodes.add(v_2(args[0], args[1]))
                                for (k in 2..last step 2) {
                                    nodes.add(u_2(args[k], args[k + 1]))
                                }
                            }
                        }
                        'q' -> for (k in 0..count - 4 step 4) {
                            nodes.add(w_2(args[k], args[k + 1], args[k + 2], args[k + 3]))
                        }
                        's' -> for (k in 0..count - 4 step 4) {
                            nodes.add(x_2(args[k], args[k + 1], args[k + 2], args[k + 3]))
                        }
                        't' -> for (k in 0..count - 2 step 2) {
                            nodes.add(y_2(args[k], args[k + 1]))
                        }
                        'v' -> for (k in 0 until count) {
                            nodes.add(z_2(args[k]))
                        }
                        else -> throw IllegalArgumentException("Unknown command for: $command")
                    }
                }
                // The next segment starts where this command's arguments ended.
                index = next
            }
            return nodes
        }
    }
}
