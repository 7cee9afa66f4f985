// Stand-in members SwitchLambda calls under R8's names on served types (extensions, so they hand on to
// the served class): MutableState's setter by its JVM name (setValue; kinds 4, 11), Shape.createOutline
// (c1.L_2.a, kind 5), MutableInteractionSource.tryEmit (f0.j_2.b, kinds 16, 22), and the served
// wearables SDK's RFCOMM socket lambda (BluetoothClassicSocketFactory.a, kind 28: its private
// createRfcommSocket$lambda$1, reached by reflection). No app caller builds these kinds.
package app.chat.preview

import android.bluetooth.BluetoothDevice
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import com.meta.wearable.acdc.sdk.socketfactory.btc.BluetoothClassicSocketFactory
import java.util.UUID

/** MutableState.value under its JVM setter's name. */
fun F0.c0_2.setValue(value: Any?) {
    this.value = value
}

/** Shape.createOutline(size (packed), layoutDirection, density). */
fun c1.L_2.a(size: Long, layoutDirection: Any?, density: Any?): Any? = createOutline(
    Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt())),
    layoutDirection as LayoutDirection,
    density as Density,
)

/** MutableInteractionSource.tryEmit(interaction). */
fun f0.j_2.b(interaction: Any?): Boolean = tryEmit(interaction as Interaction)

/** The served factory's RFCOMM socket lambda (device, factory, uuid). */
fun BluetoothClassicSocketFactory.Companion.a(device: BluetoothDevice, factory: BluetoothClassicSocketFactory, uuid: UUID): Any? =
    BluetoothClassicSocketFactory::class.java
        .getDeclaredMethod("createRfcommSocket\$lambda\$1", BluetoothDevice::class.java, BluetoothClassicSocketFactory::class.java, UUID::class.java)
        .apply { isAccessible = true }
        .invoke(null, device, factory, uuid)
