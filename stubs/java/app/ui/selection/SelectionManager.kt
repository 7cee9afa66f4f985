// Stand-in name: foundation's internal TextFieldSelectionManager, which app.ui.overlay.LayoutContentBlock
// (a legacy text field's layout block that no app caller builds) hands to its toolbar and handles; no
// member is read.
package app.ui.selection

interface SelectionManager
