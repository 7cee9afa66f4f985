// Stand-in name: CameraX's ProcessCameraProvider.getInstance under the minified name (A4.L7_2.a),
// the future's value as S.g_2.
package A4

import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider
import java.util.concurrent.Executor

object L7_2 {
    @JvmStatic
    fun a(context: Context): H.b_2<S.g_2> {
        val future = ProcessCameraProvider.getInstance(context)
        return object : H.b_2<S.g_2> {
            override fun get(): S.g_2 = S.g_2(future.get())

            override fun a(listener: Runnable, executor: Executor) = future.addListener(listener, executor)
        }
    }
}
