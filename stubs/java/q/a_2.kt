// Stand-in name: CameraX's Preview.Builder under the minified name (q.a_2(kind), c build); also
// the parameter type of MultiDelegate's zoom member j (r.MultiDelegateNames, a library kind no app caller reaches).
package q

import androidx.camera.core.Preview

class a_2(private val kind: Int) {
    fun c(): y.e0_2 = y.e0_2(Preview.Builder().build())
}
