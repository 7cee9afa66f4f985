// Stand-in name: Compose UI's drag-and-drop start event as ble.gatt's GattStateLambda's constructor names it
// (it reads no member). No app caller constructs it.
package app.bridge

interface e_2
