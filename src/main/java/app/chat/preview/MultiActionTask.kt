/*
 * Runs one of many small actions, chosen by the integer kind given at construction, each working
 * on the two untyped values first and second. The actions include opening a bottom sheet, walking
 * a hashed set, finding a value in a composition's slot table, removing network and broadcast
 * listeners, sharing a photo or video, starting a Play Billing purchase, updating live-view
 * settings and opening an update link. invoke casts first and second to the types its branch
 * expects, so the constructor arguments must match the kind. Most branches return Unit, kinds 0
 * and 2 return true, and kinds 5, 8 and 15 return a built object.
 */
package app.chat.preview

import A4.R7_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import billing.BillingConnectionListener
import app.camera2.CameraViewModel
import app.camera2.MediaCapture
import app.camera2.PhotoCapture
import app.camera2.StartRecordingBlock
import app.camera2.StopRecordingBlock
import app.camera2.VideoCapture
import app.live.LiveViewModel
import app.live.ui.PhotoVisionResult
import app.result.ResultHandler
import app.updates.UpdateRelease
import chat.CameraSource
import chat.Orientation
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionStatus
import com.valronor.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

/**
 * Each kind from 0 to 28 has its own branch, and any other kind falls to the update-link branch. A
 * value of the wrong type for the chosen kind fails with ClassCastException when invoke runs, not
 * when the object is built.
 */
class MultiActionTask(val kind: Int, val first: Any?, val second: Any?) : Function0<Any?> {

    /**
     * Builds a kind-2 task, with the target stored as first and the scope as second, which is the
     * order that branch reads them.
     */
    constructor(scope: CoroutineScope, target: C0.E3_2) : this(2, target, scope)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val sheetState = first as C0.B2_2
                val scope = second as CoroutineScope
                // The launch happens only when the call on sheetState.d.d with PartiallyExpanded
                // returns true, but the branch returns true either way.
                if (sheetState.d.d.invoke(C0.C2_2.PartiallyExpanded) as Boolean) {
                    scope.launch(block = C0.w1(sheetState, null))
                }
                return true
            }

            1 -> {
                val item = first as C0.M2_2
                val holder = second as C0.q0_2
                // Nothing is posted when item is already holder.a, so re-selecting the current
                // item does no work. When it differs, holder.c is called only if it is non-null.
                if (item != holder.a) {
                    G7.r_2.p(holder.b, C0.p1_2(2, item))
                    val scope = holder.c
                    if (scope != null) scope.c()
                }
                return Unit
            }

            2 -> {
                val scope = second as CoroutineScope
                val target = first as C0.E3_2
                scope.launch(block = D0.C_2(target, null))
                return true
            }

            3 -> {
                val holder = first as x3.j_2
                val callback = second as F0.x0_2
                // callback runs only when the count read from holder.R is exactly 0. Any other
                // value does nothing.
                if ((holder.R as P0.a_2).get() == 0) {
                    callback.invoke()
                }
                return Unit
            }


            4 -> {
                val set = first as X.J_2
                val consumer = second as F0.s_2
                val elements = set.b
                val metadata = set.a
                // metadata holds one long per group of eight slots, and its last word is not
                // scanned, so lastIndex is size minus 2. An array of size 1 gives -1 and skips the
                // loop.
                val lastIndex = metadata.size - 2
                if (0 <= lastIndex) {
                    var index = 0
                    while (true) {
                        var slot = metadata[index]
                        // Scan the 8 control bytes of this group for occupied slots
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // For every group before the last, index minus lastIndex is negative,
                            // so the shift yields 0 and all 8 slots are read. On the last group
                            // the difference is 0, its inverse shifted gives 1, and only 7 slots
                            // are read.
                            val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                            for (offset in 0 until slotCount) {
                                // A slot counts as occupied when its low byte is under 128. Its
                                // element sits at index times 8 plus offset, so group 2, offset 3
                                // reads elements[19].
                                if ((slot and 255L) < 128L) {
                                    consumer.z(elements[(index shl 3) + offset])
                                }
                                slot = slot shr 8
                            }
                            // A partial group can only be the last one, so the scan stops there.
                            if (slotCount != 8) break
                        }
                        if (index == lastIndex) break
                        index++
                    }
                }
                return Unit
            }

            5 -> {
                val dVar = first as U0.d_2
                val value = second
                val composition = dVar.Q
                val slotTable = composition.c
                val reader = slotTable.h()
                var location: U0.i_2? = null
                try {
                    var group = 0
                    // Groups are searched in order. A group first matches on its node, then on
                    // each of its data slots. A slot matches either by identity or through the a()
                    // of an F0.I0_2 wrapper.
                    search@ while (true) {
                        val groupCount = slotTable.R
                        location = null
                        if (group >= groupCount) break@search
                        if (reader.l(group)) {
                            val obj = reader.n(group)
                            if (obj === value || (obj as? F0.I0_2)?.a() === value) {
                                location = U0.i_2(group, null)
                                break@search
                            }
                        }
                        val groups = reader.b
                        val dataStart = I0.j_2.b(groups, group)
                        val nextGroup = group + 1
                        // Data for a group ends where the next group's data starts, read from the
                        // fifth field of the next five-int record. For example, group 3 reads
                        // groups[24]. The last group uses reader.e instead.
                        val dataEnd = if (nextGroup < reader.c) groups[(nextGroup * 5) + 4] else reader.e
                        var slotIndex = 0
                        while (slotIndex < dataEnd - dataStart) {
                            val obj = reader.h(group, slotIndex)
                            if (obj === value || (obj as? F0.I0_2)?.a() === value) {
                                location = U0.i_2(group, slotIndex)
                                break@search
                            }
                            slotIndex++
                        }
                        group = nextGroup
                    }
                } finally {
                    // The reader is closed in finally, so an exception or an early break still
                    // releases it before the table is read again.
                    reader.c()
                }
                val collection = if (location != null) {
                    val groupIndex = location.a
                    val slotIndex = location.b
                    val pathReader = slotTable.h()
                    val collectSlotTablesOutOf = try {
                        R7_2.c(pathReader, groupIndex, slotIndex)
                    } finally {
                        pathReader.c()
                    }
                    G7.m_2.K(composition.I(), collectSlotTablesOutOf)
                } else emptyList()
                return U0.a_2(collection, composition.C)
            }


            6 -> {
                val sender = first as W6.K_2
                val error = second as Throwable
                // Only a message is logged through sender.a. The error is described by l6.b_2.u
                // and not rethrown.
                sender.a.b("Error configure stream, " + l6.b_2.u(error))
                return Unit
            }
            7 -> {
                val sender: n6.f_2 = first as W6.Q_2
                val error = second as Throwable
                sender.a.b("Error send packet, " + l6.b_2.u(error))
                return Unit
            }
            8 -> {
                val factory = first as Y6.f_2
                val source = second as Y6.r_2
                val result = Y6.l_2(factory)
                // The new object takes d and c from the source's c() and b(), so it mirrors the
                // source at this moment.
                result.d = source.c()
                result.c = source.b()
                return result
            }
            9 -> {
                (first as i8.k_2).l(second)
                return Unit
            }
            10 -> {
                val node = first as c0.A_2
                val drawScope = second as u1.H_2
                // The result is recomputed from the current draw scope's size and layout direction
                // on each call and stored in node.m0.
                node.m0 = node.h0.a(drawScope.Q.e(), drawScope.layoutDirection, drawScope)
                return Unit
            }
            11 -> {
                (first as Ref.ObjectRef<Any?>).element = u1.l_2.h(second as c0.X_2, s1.a0_2.a)
                return Unit
            }


            12 -> {
                val listener = first as C0.Y0_2
                val manager = second as ConnectivityManager
                // All changes to the shared request list and callback fields happen under one
                // lock, so a concurrent add cannot slip in between the empty check and the
                // unregister.
                synchronized(e3.h.b) {
                    val requests = e3.h.c
                    requests.remove(listener)
                    // The shared network callback is unregistered only when the last listener
                    // leaves. Its fields are then cleared and the flag reset, so a later
                    // registration starts fresh.
                    if (requests.isEmpty()) {
                        a3.r_2.d().a(e3.k_2.a, "NetworkRequestConstraintController unregister shared callback")
                        manager.unregisterNetworkCallback(e3.h.a)
                        e3.h.f = null
                        e3.h.d = null
                        e3.h.e = false
                    }
                }
                return Unit
            }


            13 -> {
                val controller = first as f3.c_2
                val listener = second as f3.a_2
                val tracker = controller.a
                synchronized(tracker.c) {
                    // remove returns false for a listener that is not present, so a repeated
                    // removal cannot unregister the receiver twice. The receiver is unregistered
                    // only when the set becomes empty.
                    if (tracker.d.remove(listener) && tracker.d.isEmpty()) {
                        a3.r_2.d().a(g3.d_2.a, "${tracker::class.java.simpleName}: unregistering receiver")
                        tracker.b.unregisterReceiver(tracker.f)
                    }
                }
                return Unit
            }


            14 -> {
                val workManager = first as b3.s_2
                val id = second as UUID
                val database = workManager.c
                // The database work for this id is passed to database.o first, and only then does
                // b3.h.b run with the manager's b, c and e.
                database.o(A6.a_2(26, workManager, id))
                b3.h.b(workManager.b, workManager.c, workManager.e)
                return Unit
            }
            15 -> {
                val owner = first as S0.g_2
                val entry = second as S0.e_2
                return app.dispatch3.O_2(owner, emptyMap(), entry)
            }

            16 -> {
                val newValue = first as K1.w_2
                val state = second as MutableState<K1.w_2>
                // The state is written only when b or c differs from the current value, so an
                // equal value is not reassigned.
                if (!F1.M_2.b(newValue.b, state.value.b) || newValue.c != state.value.c) {
                    state.value = newValue
                }
                return Unit
            }


            17 -> {
                // The view model's own permission request (the newer generation of this body).
                (first as CameraViewModel).requestWearablesPermission(second as suspend (Permission) -> PermissionStatus)
                return Unit
            }
            18 -> {
                // The view model's own toggle (the newer generation of this body).
                (first as CameraViewModel).toggleRecording(second as suspend () -> Boolean)
                return Unit
            }

            19 -> {
                val context = first as Context
                val mediaToShare = second as MediaCapture
                val uri: Uri?
                val mimeType: String
                when (mediaToShare) {
                    is PhotoCapture -> {
                        val bitmap = mediaToShare.bitmap
                        val dir = File(context.cacheDir, "images")
                        dir.mkdirs()
                        // The elapsed-time suffix gives each share its own file name in the cache
                        // images folder.
                        val file = File(dir, "shared_image_" + SystemClock.elapsedRealtime() + ".png")
                        uri = try {
                            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 90, it) }
                            // The authority is the package name plus ".fileprovider" and must
                            // match a declared FileProvider, or getUriForFile throws. Only
                            // IOException is caught here, which logs the failure and leaves uri
                            // null.
                            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
                        } catch (e: IOException) {
                            Log.e("CapturePreviewScreen", "Failed to write photo for sharing", e)
                            null
                        }
                        mimeType = "image/png"
                    }
                    is VideoCapture -> {
                        uri = mediaToShare.uri
                        mimeType = "video/mp4"
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // A null uri, which comes from a failed photo write, means no chooser is shown.
                if (uri != null) {
                    val sendIntent = Intent(Intent.ACTION_SEND).apply {
                        type = mimeType
                        putExtra(Intent.EXTRA_STREAM, uri)
                        // The read grant lets the app picked in the chooser open the content uri.
                        // NEW_TASK is added because the context need not be an Activity.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    val chooser = Intent.createChooser(sendIntent, context.getString(R.string.share))
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(chooser)
                }
                return Unit
            }




            20 -> {
                val function = first as Function0<Any?>
                val state = second as MutableState<Boolean>
                // function runs only while the flag is false. The state itself is not changed
                // here.
                if (!state.value) {
                    function.invoke()
                }
                return Unit
            }
            21 -> {
                val result = first as PhotoVisionResult
                val state = second as MutableState<Any?>
                // The state receives b8.j_2.N applied to 4000 and the result text, not the raw
                // text.
                state.value = b8.j_2.N(4000, result.text)
                return Unit
            }

            22 -> {
                val onAutoChanged = first as Function1<String, Any?>
                val state = second as MutableState<Boolean>
                // The callback receives "auto" before the flag is cleared, so it sees the flag
                // still true.
                onAutoChanged.invoke("auto")
                state.value = false
                return Unit
            }


            23 -> {
                (first as ResultHandler).onResult(second as b.k_2)
                return Unit
            }

            24 -> {
                val clipboard = first as v1.c0_2
                val value = (second as MutableState<String>).value
                // Cases 24 and 25 both wrap a string with F1.g_2 and pass it to the clipboard's b.
                // Case 24 reads the string from state at click time.
                val text = F1.g_2(value)
                (clipboard as v1.i_2).b(text)
                return Unit
            }


            25 -> {
                val clipboard = first as v1.c0_2
                val text = F1.g_2(second as String)
                (clipboard as v1.i_2).b(text)
                return Unit
            }

            26 -> {
                val activity = first as Activity?
                val liveViewModel = second as LiveViewModel
                // A null activity makes the whole branch a no-op, with no error message set.
                if (activity != null) {
                    val billingManager = liveViewModel.billingManager
                    val billingClient = billingManager.billingClient as m3.b_2
                    val productDetails = billingManager.productDetails as m3.f_2?
                    if (billingClient.p() && productDetails != null) {
                        val paramsBuilder = app.flow.collect.T_2(4)
                        paramsBuilder.R = productDetails
                        if (productDetails.a() != null) {
                            val offerToken = productDetails.a().b
                            // The offer token is copied only when both the offer object and its
                            // token are non-null.
                            if (offerToken != null) {
                                paramsBuilder.S = offerToken
                            }
                        }
                        if (paramsBuilder.R == null) {
                            throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
                        }
                        val productDetailsParamsList = ArrayList(listOf(m3.c_2(paramsBuilder)))
                        val empty = productDetailsParamsList.isEmpty()
                        if (empty) {
                            throw IllegalArgumentException("Details of the products must be provided.")
                        }
                        for (productDetailsParams in productDetailsParamsList) {
                            if (productDetailsParams == null) {
                                throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                            }
                        }
                        val flowParams = C2.m_2(5, 0.toByte())
                        // flowParams.b is true only when the first product's JSON has a non-empty
                        // packageName.
                        flowParams.b = !empty && !productDetailsParamsList[0].a.b.optString("packageName").isEmpty()
                        val hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)
                        val noExternalTransactionId = TextUtils.isEmpty(null)
                        if (hasOldPurchase && !noExternalTransactionId) {
                            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                        }
                        flowParams.c = i3.f_2(28)
                        flowParams.e = ArrayList()
                        flowParams.d = com.google.android.gms.internal.play_billing.r_2.q(productDetailsParamsList)
                        // All flow parameters are filled in before the call, since the client
                        // reads them when it launches the purchase screen.
                        billingClient.c(activity, flowParams)
                    } else {
                        (billingManager.errorMessage as MutableStateFlow<Any?>).value = "Full Access is not available from Google Play yet."
                        // When p() is true, the details are only missing, so they are fetched
                        // again. Otherwise a new connection is started with a listener tied to the
                        // same manager.
                        if (billingClient.p()) {
                            billingManager.queryProductDetails()
                        } else {
                            billingClient.e(BillingConnectionListener(billingManager))
                        }
                    }
                }
                return Unit
            }


            27 -> {
                (first as LiveViewModel).setCameraSource(second as CameraSource)
                return Unit
            }

            28 -> {
                val liveViewModel = first as LiveViewModel
                val orientation = second as Orientation
                // Orientation changes are ignored while streaming. When they apply, the new value
                // is saved at once.
                if (!liveViewModel.isStreaming()) {
                    liveViewModel.orientationState.value = orientation
                    liveViewModel.saveSettings()
                }
                return Unit
            }

            else -> {
                val context = first as Context
                val updateRelease = second as UpdateRelease
                // onOpen runs before the URL is parsed and launched, so it is called even if no
                // app can open the link. In that case startActivity throws
                // ActivityNotFoundException.
                updateRelease.onOpen()
                val uri = Uri.parse(updateRelease.url)
                context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                return Unit
            }
        }
    }
}
