// Stand-in name: Compose UI's DragAndDropNode as ble.gatt's GattStateLambda reads it (d0: attached,
// f0: its drag-and-drop target for the session). No served class lets it be named; no app caller constructs it.
package Y0

interface f_2 {
    val d0: Boolean
    var f0: Any?
}
