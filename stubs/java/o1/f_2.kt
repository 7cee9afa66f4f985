// Stand-in name: a Compose UI pointer-input node as ble.gatt's GattStateLambda reads it (g0: the flag whose
// first holder stops the traversal). No served class lets it be named; no app caller constructs it.
package o1

interface f_2 {
    val g0: Boolean
}
