/*
 * Routes many unrelated callbacks through one class whose single field, delegate, is cast to a
 * different type by each member, so an instance works only with the members that match what its
 * constructor stored there. The secondary constructors choose that object: the store built from a
 * Context for the string helpers, a LinkedHashMap for the entry methods, a Provider for the JCA
 * factory methods, and so on. The geometry helpers pack two 32-bit values into one Long, with the
 * first value in the high half. Calling a member whose cast does not match the stored delegate
 * throws ClassCastException.
 */
package app.delegate

import A4.K7_2
import A4.h8_2

import E.Z_2

import E4.n_2

import Q.i_2

import T0.r_2

import V1.D_2

import X.s_2

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.TotalCaptureResult
import android.os.Bundle
import android.os.Trace
import android.text.method.KeyListener
import android.text.method.NumberKeyListener

import c1.A_2

import m3.ProxyBillingActivityV2

import g8.k_2
import g8.v_2

import i2.f_2

import i3.j_2

import j.m_2

import j0.q_2

import app.flow.collect.e0_2

import java.security.AlgorithmParameters
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Provider
import java.security.SecureRandom
import java.security.Signature
import java.security.cert.CertificateFactory
import java.util.concurrent.CopyOnWriteArrayList

import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.KeyGenerator
import javax.crypto.Mac

import k.z_2

import app.dispatch3.E_2
import app.dispatch3.F_2
import app.dispatch3.S_2
import app.dispatch3.T_2
import app.dispatch3.W_2
import app.dispatch3.h

import o1.w_2

import r.h0_2
import r.l0_2

import app.broadcast.control2.L4_2

import v1.u_2

/**
 * Shared implementation of several callbacks and helpers; each member
 * interprets the wrapped [delegate] as the object it works on.
 */
class MultiDelegate(@JvmField var delegate: Any?) : D_2, m_2, l9.b_2, e.b_2, E4.c_2, l0_2, H.c_2<Any?> {

    /**
     * Builds the delegate from the context under the fixed name "valronor_secure", passing the
     * value of keyBuilder.i() after calling o() on it. getStringPref, putStringPref and
     * removeStringPref need an instance made this way.
     */
    constructor(context: Context) : this(null as Any?) {
        val keyBuilder = h8_2(context)
        keyBuilder.o()
        delegate = M2.b_2.a(context, "valronor_secure", keyBuilder.i())
    }

    /**
     * Kind 29 wraps the view directly. Any other kind stores a nested MultiDelegate built with
     * kind 29, which is the delegate.delegate shape that wrapKeyListener and setEmojiEnabled
     * unwrap.
     */
    constructor(view: k.m_2, kind: Int) : this(null as Any?) {
        when (kind) {
            29 -> delegate = z_2(view)
            else -> delegate = MultiDelegate(view, 29)
        }
    }

    /**
     * Every kind not listed, including 0, gives an empty LinkedHashMap, which removeEntry,
     * removeByWorkSpecId and getOrCreateEntry require. Kind 9 passes this instance, so the created
     * object refers back to a MultiDelegate whose constructor has not yet finished.
     */
    constructor(kind: Int) : this(null as Any?) {
        when (kind) {
            2 -> delegate = c1.a_2()
            9 -> delegate = f_2(this)
            20 -> delegate = s_2(null)
            21 -> delegate = i_2(2)
            else -> delegate = LinkedHashMap<Any?, Any?>()
        }
    }

    constructor(runnable: Runnable) : this(null as Any?) {
        delegate = CopyOnWriteArrayList<Any?>()
        HashMap<Any?, Any?>()
    }

    /**
     * Leaves delegate null, so the public field must be assigned before any member that casts it
     * is called.
     */
    constructor() : this(null as Any?)

    /**
     * Returns null when the key is absent, because null is passed as the default.
     */
    fun getStringPref(key: String): String? = (delegate as M2.b_2).getString(key, null)

    /**
     * Always returns a fresh 32-byte array: from nextBytes when the generator is a d9.a_2,
     * otherwise from generateSeed.
     */
    fun generateSeedBytes(): ByteArray {
        val random = (delegate as d5.c_2).R as SecureRandom
        return if (random is d9.a_2) ByteArray(32).also { random.nextBytes(it) } else random.generateSeed(32)
    }

    /**
     * A NumberKeyListener or an s2.e_2 is returned unchanged, null stays null, and any other
     * listener is wrapped in a new s2.e_2. The delegate must be a MultiDelegate holding a z_2, or
     * the cast in the else branch throws before the listener is examined.
     */
    fun wrapKeyListener(listener: KeyListener?): KeyListener? = when (listener) {
        is NumberKeyListener -> listener
        else -> {
            (delegate as MultiDelegate).delegate as z_2
            if (listener is s2.e_2) listener else if (listener == null) null else if (listener is NumberKeyListener) listener else s2.e_2(listener)
        }
    }

    /**
     * Shrinks the size read from r() by the insets on each axis, then translates by (left, top).
     * Example: 100 by 80 with left 10, right 5, top 4 and bottom 6 becomes 85 by 70, and the
     * origin moves by (10, 4).
     */
    fun setClipBounds(left: Float, top: Float, right: Float, bottom: Float) {
        val c = delegate as T.c_2
        val q = c.k()
        // Sizes are packed as two float bit patterns: width in the high 32 bits, height in the low 32 bits.
        val width = Float.fromBits((c.r() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((c.r() and 0xffffffffL).toInt()) - (bottom + top)
        // Puts width back in the high half and height in the low half, so K receives the same
        // layout that r() returned.
        val newSize = (height.toRawBits().toLong() and 0xffffffffL) or (width.toRawBits().toLong() shl 32)
        // The values are read back from the packed Long. A NaN on either axis also fails this
        // check, because NaN >= 0 is false, and the message is then passed to A_2.a.
        if (!(Float.fromBits((newSize shr 32).toInt()) >= 0.0f && Float.fromBits((newSize and 0xffffffffL).toInt()) >= 0.0f)) {
            A_2.a("Width and height must be greater than or equal to zero")
        }
        c.K(newSize)
        q.q(left, top)
    }

    fun notifyBillingReconnecting() {
        val reporter = (delegate as E.l_2).Q as e0_2
        reporter.j(null, "Google Play billing is reconnecting.")
    }

    fun onCommand(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean = false

    /**
     * Response code 0 continues with l.j(). Any other code only reports that billing becomes
     * available after installation from Play testing.
     */
    fun handleBillingResult(result: m3.d_2) {
        val l = delegate as E.l_2
        if (result.a == 0) {
            l.j()
        } else {
            val reporter = l.Q as e0_2
            reporter.j(null, "Google Play billing will become available after this build is installed from Play testing.")
        }
    }

    /**
     * For each w_2 item, builds an o1.u_2 that pairs the current values with the previous ones
     * remembered in delegate under the same id. An id with no stored entry uses its own b and d as
     * the previous values and false as the previous flag. A stored entry supplies a and c
     * directly, while its b goes through density.F first.
     */
    fun measureItems(event: j8.T_2, density: u_2): n_2 {
        val previous = delegate as s_2
        val list = event.R as List<*>

        val changes = s_2(list.size)
        val size = list.size

        var index = 0
        while (index < size) {
            val data = list[index] as w_2
            val id = data.a
            val old = previous.b(id) as o1.v_2?
            val b: Long
            val d: Long
            val z: Boolean
            if (old == null) {
                b = data.b
                d = data.d
                z = false
            } else {
                b = old.a
                z = old.c
                d = density.F(old.b)
            }
            val key = data.a
            changes.d(key, o1.u_2(key, data.b, data.d, data.e, data.f, b, d, z, data.g, data.i, data.j, data.k, data.l, data.m))
            val down = data.e
            // Storing an entry only while e is true means an item that turns false is forgotten,
            // and its next event starts again from its own values.
            if (down) {
                previous.d(id, o1.v_2(data.b, data.c, down))
            } else {
                previous.e(id)
            }
            index++
        }
        return n_2(changes, event)
    }

    fun putStringPref(key: String, value: String) {
        val editor = (delegate as M2.b_2).edit() as M2.a_2
        editor.putString(key, value)
        editor.apply()
    }

    /**
     * Returns null when the id has no entry.
     */
    fun removeEntry(id: j_2): b3.i_2? = (delegate as LinkedHashMap<Any?, Any?>).remove(id) as b3.i_2?

    fun removeByWorkSpecId(workSpecId: String): List<b3.i_2> {
        // Matches are collected into a separate map and removed afterwards, because removing from
        // map while iterating its entries would throw ConcurrentModificationException. Example:
        // with key a values "x", "y" and "x", both "x" entries leave the map and only "y" stays.
        val map = delegate as LinkedHashMap<j_2, Any?>
        val result = LinkedHashMap<j_2, Any?>()
        for (entry in map.entries)
            if (entry.key.a == workSpecId) result[entry.key] = entry.value
        for (key in result.keys) map.remove(key)
        return G7.m_2.S(result.values) as List<b3.i_2>
    }

    /**
     * Opens its own editor for this one change, the same way putStringPref does.
     */
    fun removeStringPref(key: String) {
        val editor = (delegate as M2.b_2).edit() as M2.a_2
        editor.remove(key)
        editor.apply()
    }

    /**
     * Translates to the pivot, calls b with the degrees, then translates back by the negated
     * pivot, so the rotation is centred on the pivot rather than on the origin. The pivot holds x
     * in its high 32 bits and y in its low 32 bits as float bit patterns.
     */
    fun rotateAround(degrees: Float, pivot: Long) {
        val q = (delegate as T.c_2).k()
        val xBits = (pivot shr 32).toInt()
        val x = Float.fromBits(xBits)
        val yBits = (pivot and 0xffffffffL).toInt()
        q.q(x, Float.fromBits(yBits))
        q.b(degrees)
        q.q(-Float.fromBits(xBits), -Float.fromBits(yBits))
    }

    /**
     * Uses the same translate, apply and translate-back sequence as rotateAround, with a receiving
     * both scale factors, so the pivot point itself stays fixed.
     */
    fun scaleAround(scaleX: Float, scaleY: Float, pivot: Long) {
        val q = (delegate as T.c_2).k()
        val xBits = (pivot shr 32).toInt()
        val x = Float.fromBits(xBits)
        val yBits = (pivot and 0xffffffffL).toInt()
        q.q(x, Float.fromBits(yBits))
        q.a(scaleX, scaleY)
        q.q(-Float.fromBits(xBits), -Float.fromBits(yBits))
    }

    /**
     * Does nothing when S already equals enabled. Otherwise any registered callback R is removed
     * from the registry's collection, then the flag is stored. When enabling, s2.i_2.a is called
     * with the helper's Q and the registry's current c() value.
     */
    fun setEmojiEnabled(enabled: Boolean) {
        val helper = ((delegate as MultiDelegate).delegate as z_2).S_3 as s2.i_2
        if (helper.S != enabled) {
            if (helper.R != null) {
                val registry = q2.i_2.a()
                val callback = helper.R
                L4_2.d(callback, "initCallback cannot be null")
                val lock = registry.a
                // The removal runs under the registry's write lock, and unlock sits in finally so
                // an exception during remove cannot leave the lock held.
                lock.writeLock().lock()
                try {
                    registry.b.remove(callback)
                } finally {
                    lock.writeLock().unlock()
                }
            }
            helper.S = enabled
            if (enabled) {
                val state = q2.i_2.a().c()
                s2.i_2.a(helper.Q, state)
            }
        }
    }

    /**
     * Stores a new b3.i_2 for an absent id, so repeated calls with the same id return the same
     * object.
     */
    fun getOrCreateEntry(id: j_2): b3.i_2 {
        val map = delegate as LinkedHashMap<j_2, Any?>
        val existing = map[id]
        return if (existing != null) existing as b3.i_2 else { val created = b3.i_2(id); map[id] = created; created }
    }

    fun setPaintScale(dx: Float, dy: Float) {
        (delegate as T.c_2).k().q(dx, dy)
    }

    /**
     * When the menu is a j.r_2, c(false) is called on v.j() first. The close is then forwarded to
     * the presenter's U callback, if one is set.
     */
    override fun a(menu: j.h, allMenusAreClosing: Boolean) {
        if (menu is j.r_2) {
            menu.v.j().c(false)
        }
        val callback = (delegate as k.i_2).U
        callback?.a(menu, allMenusAreClosing)
    }

    override fun b(result: TotalCaptureResult) {}

    /**
     * This and the other JCA factories require delegate to be a java.security.Provider.
     * getInstance throws NoSuchAlgorithmException when that provider lacks the requested
     * algorithm.
     */
    override fun c(algorithm: String): KeyPairGenerator =
        KeyPairGenerator.getInstance(algorithm, delegate as Provider)

    override fun d(result: Any?) {
        val v = result as Void?
    }

    override fun e(algorithm: String): MessageDigest =
        MessageDigest.getInstance(algorithm, delegate as Provider)

    /**
     * Missing values fall back to 1.0 and values below 1.0 are raised to 1.0. For example, 0.5
     * becomes 1.0 and 4.0 stays 4.0.
     */
    override fun f(): Float {
        val f = (delegate as s.b_2).a(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?
        return if (f == null) 1.0f else if (f < 1.0f) 1.0f else f
    }

    /**
     * Always requests the X.509 type from the stored provider.
     */
    override fun g(): CertificateFactory =
        CertificateFactory.getInstance("X.509", delegate as Provider)

    override fun h(algorithm: String): KeyGenerator =
        KeyGenerator.getInstance(algorithm, delegate as Provider)

    override fun i(transformation: String): Cipher =
        Cipher.getInstance(transformation, delegate as Provider)

    override fun j(a: q.a_2) {}

    override fun k(): Float = 1.0f

    override fun l(algorithm: String): KeyAgreement =
        KeyAgreement.getInstance(algorithm, delegate as Provider)

    override fun m(algorithm: String): MessageDigest =
        MessageDigest.getInstance(algorithm, delegate as Provider)

    override fun n(algorithm: String): Mac =
        Mac.getInstance(algorithm, delegate as Provider)

    override fun o() {
        (delegate as k_2).b(null)
    }

    /**
     * Reads the billing response code from the returned intent and sends it, with the intent
     * extras, to the activity's receiver when one exists. It logs when the result code is not -1
     * (Activity.RESULT_OK) or the response code is not 0, and it finishes the activity in every
     * case.
     */
    override fun onActivityResult(result: Any?) {
        val activity = delegate as ProxyBillingActivityV2
        val activityResult = result as e.a_2
        val intent = activityResult.R
        val responseCode = com.google.android.gms.internal.play_billing.u_2.e(intent, "ProxyBillingActivityV2").a
        val receiver = activity.p0
        if (receiver != null) {
            receiver.send(responseCode, intent?.extras)
        }
        val resultCode = activityResult.Q
        if (resultCode != -1 || responseCode != 0) {
            com.google.android.gms.internal.play_billing.u_2.h("ProxyBillingActivityV2", "External offer dialog finished with resultCode: $resultCode and billing's responseCode: $responseCode")
        }
        activity.finish()
    }

    /**
     * Returns false for the presenter's own S menu. For any other menu, w must be non-null or !!
     * throws, and the call is forwarded to U, giving false when no callback is set.
     */
    override fun p(menu: j.h): Boolean {
        val presenter = delegate as k.i_2
        return if (menu == presenter.S) {
            false
        } else {
            (menu as j.r_2).w!!
            val callback = presenter.U
            if (callback != null) callback.p(menu) else false
        }
    }

    /**
     * Offsets the anchor position by the value that the stored Function0 supplies, then lets
     * d0.b_2.a place each axis using the content and window sizes. The horizontal call passes true
     * only for left-to-right layout, while the vertical call always passes true.
     */
    override fun q(anchorBounds: R1.k_2, windowSize: Long, layoutDirection: R1.m_2, popupContentSize: Long): Long {
        val offset = ((delegate as Function0<*>).invoke() as R1.j_2).a
        // Positions and sizes are packed ints: x/width in the high 32 bits, y/height in the low 32 bits.
        val x = d0.b_2.a(anchorBounds.a + (offset shr 32).toInt(), (popupContentSize shr 32).toInt(), (windowSize shr 32).toInt(), layoutDirection == R1.m_2.Ltr)
        val y = d0.b_2.a(anchorBounds.b + (offset and 0xffffffffL).toInt(), (popupContentSize and 0xffffffffL).toInt(), (windowSize and 0xffffffffL).toInt(), true)

        // Masking y stops a negative value from filling the high half with ones. For example, x 5
        // and y -1 give 0x00000005FFFFFFFF.
        return (y.toLong() and 0xffffffffL) or (x.toLong() shl 32)
    }

    override fun r(algorithm: String): AlgorithmParameters =
        AlgorithmParameters.getInstance(algorithm, delegate as Provider)

    override fun s(algorithm: String): Signature =
        Signature.getInstance(algorithm, delegate as Provider)

    override fun t() {}

    override fun u(algorithm: String): KeyFactory =
        KeyFactory.getInstance(algorithm, delegate as Provider)

    fun onCustomAction(virtualViewId: Int, info: i2.e_2?, extraDataKey: String?, arguments: Bundle?) {}

    fun findChild(virtualViewId: Int): i2.e_2? = null
    fun findChildAt(focus: Int): i2.e_2? = null

    /**
     * Calls b() on every pending Z_2 while holding session.a, then nulls the list so no item is
     * handled twice. After that it calls t.g(), passes the session to b.h, and finally removes the
     * session from b's set while holding b.S.
     */
    override fun w(t: Throwable) {
        val session = delegate as h0_2
        synchronized(session.a) {
            val pending = session.j
            if (pending != null) {
                val listIterator = pending.listIterator()
                while (listIterator.hasNext()) (listIterator.next() as Z_2).b()
                session.j = null
            }
        }
        session.t.g()
        val b = session.b
        b.h(session)
        synchronized(b.S) {
            val sessions = b.V as LinkedHashSet<Any?>
            sessions.remove(session)
        }
    }

    /**
     * A component that is not positive, including NaN, is passed to r1.a_2.b with a message. Each
     * component then goes to the matching tracker's b (R for x, S for y), and K7_2.a combines the
     * two results, x first.
     */
    fun getMaximumFlingVelocity(maximumVelocity: Long): Long {
        val tracker = delegate as i_2
        if (!(R1.q_2.b(maximumVelocity) > 0.0f) || !(R1.q_2.c(maximumVelocity) > 0.0f)) {
            r1.a_2.b("maximumVelocity should be a positive value. You specified=" + R1.q_2.g(maximumVelocity))
        }
        return K7_2.a((tracker.R as p1.c_2).b(R1.q_2.b(maximumVelocity)), (tracker.S as p1.c_2).b(R1.q_2.c(maximumVelocity)))
    }

    companion object {
        @JvmStatic
        fun schedulePrefetch(owner: MultiDelegate, index: Int): E_2 {
            // The read of f.value is bracketed by r_2.h and r_2.k, and the finally block restores
            // the previous snapshot even if the read throws.
            val state = owner.delegate as q_2
            val snapshot = r_2.e()
            val readObserver = snapshot?.e()
            val previousSnapshot = r_2.h(snapshot)
            val layoutInfo: j0.l_2
            try {
                layoutInfo = state.f.value as j0.l_2
            } finally {
                r_2.k(snapshot, previousSnapshot, readObserver)
            }
            val prefetchState: F_2 = state.p
            val constraints = layoutInfo.j
            val highPriority = state.d
            val onMeasured = v_2(index, layoutInfo)
            val prefetcher = prefetchState.c
            // Without a prefetcher nothing is scheduled, and the shared h.a value is returned
            // instead of a new request.
            if (prefetcher != null) {
                val itemProvider = prefetchState.b
                val scheduler = prefetcher.e as T_2
                val isHandlerScheduler = scheduler is k0.b_2
                val request = S_2(prefetcher, index, itemProvider, onMeasured)
                request.d = R1.a_2(constraints)
                // A k0.b_2 scheduler gets the request queued directly, with priority 1 when
                // highPriority is set and 0 otherwise. It posts itself to Q only when S was clear,
                // so queued requests share one post until S is reset.
                if (isHandlerScheduler) {
                    if (highPriority) {
                        val handlerScheduler = scheduler as k0.b_2
                        handlerScheduler.R.add(W_2(1, request))
                        if (!handlerScheduler.S) {
                            handlerScheduler.S = true
                            handlerScheduler.Q.post(handlerScheduler)
                        }
                    } else {
                        val handlerScheduler = scheduler as k0.b_2
                        handlerScheduler.R.add(W_2(0, request))
                        if (!handlerScheduler.S) {
                            handlerScheduler.S = true
                            handlerScheduler.Q.post(handlerScheduler)
                        }
                    }
                } else {
                    scheduler.a(request)
                }
                // Records the scheduled index as a trace counter.
                Trace.setCounter("compose:lazy:schedule_prefetch:index", index.toLong())
                return request
            }
            return h.a
        }
    }
}
