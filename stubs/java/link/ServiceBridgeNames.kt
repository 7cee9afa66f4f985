// Stand-ins read by app.bridge.ServiceBridge, an R8 merge of library classes under invented names no file
// has; its one app kind (12, RequestMonitor's async transform) runs for real. Only the members read; library
// bodies that no app caller reaches throw.
package link

import java.io.InputStream
import java.io.OutputStream
import wifi.WifiType

abstract class Link

class BluetoothLink(a: Any?, b: Any?, input: InputStream, output: OutputStream, c: Any?, d: Any?, e: Boolean) : Link()

class BleLink(a: Any?, b: Any?, input: InputStream, output: OutputStream, c: Any?, d: Any?, e: Boolean) : Link()

class UsbLink(a: Any?, b: Any?, input: InputStream, output: OutputStream, c: Any?, d: Any?, e: Boolean) : Link()

class WifiTcpIpLink(
    wifiType: WifiType,
    host: String?,
    a: Any?,
    b: Any?,
    input: InputStream,
    output: OutputStream,
    c: Any?,
    d: Any?,
    e: Boolean,
) : Link()
