// Stand-in names: CameraX's UseCase (y.p0_2), Preview (y.e0_2: D setSurfaceProvider) and
// CameraSelector (y.p_2: b DEFAULT_FRONT_CAMERA, c DEFAULT_BACK_CAMERA) under the minified names,
// over the CameraX stand-in; q.a_2(kind).c() builds the preview.
package y

import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.UseCase

open class p0_2(@JvmField val useCase: UseCase)

class e0_2(@JvmField val preview: Preview) : p0_2(preview) {
    fun D(provider: Preview.SurfaceProvider?) = preview.setSurfaceProvider(provider)
}

class p_2(@JvmField val selector: CameraSelector) {
    companion object {
        @JvmField val b = p_2(CameraSelector.DEFAULT_FRONT_CAMERA)
        @JvmField val c = p_2(CameraSelector.DEFAULT_BACK_CAMERA)
    }
}
