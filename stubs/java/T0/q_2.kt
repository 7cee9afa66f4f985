// Stand-in name: Compose's SnapshotStateList under the minified name (T0.q_2), as
// app.contextmenu.ContextMenuContentHost makes and fills one (a list whose changes recompose).
package T0

import androidx.compose.runtime.snapshots.SnapshotStateList

class q_2 : MutableList<Any?> by SnapshotStateList()
