// Stand-ins read by app.compat.TypedHolder's library kinds (R8-merged AppCompat menus, Play services binder
// calls, Bouncy Castle TLS, WorkManager constraints, camera2 capture session and Compose path-parser internals that
// no app caller constructs; TaskRunnable's kinds 4 and 8 read its value): only the members read. Library bodies throw.
package h1

import androidx.compose.ui.graphics.vector.PathNode

// Compose's path nodes, as TypedHolder's path parser builds them.
typealias i_2 = PathNode.ArcTo
typealias k_2 = PathNode.CurveTo
typealias l_2 = PathNode.HorizontalTo
typealias m_2 = PathNode.LineTo
typealias n_2 = PathNode.MoveTo
typealias o = PathNode.QuadTo
typealias p_2 = PathNode.ReflectiveCurveTo
typealias q_2 = PathNode.ReflectiveQuadTo
typealias r_2 = PathNode.RelativeArcTo
typealias s_2 = PathNode.RelativeCurveTo
typealias t_2 = PathNode.RelativeHorizontalTo
typealias u_2 = PathNode.RelativeLineTo
typealias v_2 = PathNode.RelativeMoveTo
typealias w_2 = PathNode.RelativeQuadTo
typealias x_2 = PathNode.RelativeReflectiveCurveTo
typealias y_2 = PathNode.RelativeReflectiveQuadTo
typealias z_2 = PathNode.RelativeVerticalTo
typealias A_2 = PathNode.VerticalTo

object j_2 {
    @JvmField val c: PathNode = PathNode.Close
}

/** The path parser's number reader: the next index and the float, packed. */
object b_2 {
    @JvmStatic
    fun c(start: Int, pathData: String, end: Int): Long = throw UnsupportedOperationException("library internal")
}
