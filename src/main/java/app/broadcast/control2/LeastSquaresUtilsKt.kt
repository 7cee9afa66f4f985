package app.broadcast.control2

import kotlin.math.sqrt

/**
 * Adds the positions of [change] and its historical samples, shifted by [offset], to the tracker.
 * The tracked samples are cleared when a pointer goes down, or when it goes up after more than
 * 40 ms without movement.
 */
fun b2.c_2.updateTimeline(change: o1.u_2, offset: Long) {
    val tracker = this.Q as Q.i_2
    val yTracker = tracker.S as p1.c_2
    val xTracker = tracker.R as p1.c_2
    val changedToDown = o1.t_2.b(change)
    val uptime = change.b
    // A new press drops the samples of the earlier gesture.
    if (changedToDown) {
        xTracker.d.fill(null)
        xTracker.e = 0
        yTracker.d.fill(null)
        yTracker.e = 0
        tracker.Q = 0L
    }
    // Historical samples go in list order, then the current position last.
    if (!o1.t_2.d(change)) {
        val historical = change.m ?: emptyList()
        for (i in historical.indices) {
            val historicalChange = historical[i]
            tracker.d(historicalChange.a, b1.b_2.e(historicalChange.e, offset))
        }
        tracker.d(uptime, b1.b_2.e(change.n, offset))
    }
    // Lift after a pause: with the last update at 100 and up at 150, 50 > 40 clears the samples.
    if (o1.t_2.d(change) && uptime - tracker.Q > 40L) {
        xTracker.d.fill(null)
        xTracker.e = 0
        yTracker.d.fill(null)
        yTracker.e = 0
        tracker.Q = 0L
    }
    // Kept for the 40 ms check on the next call.
    tracker.Q = uptime
}

fun dotProduct(fs: FloatArray, fs2: FloatArray): Float {
    // The length comes from fs; fs2 must be at least as long.
    val regLength = fs.size
    var dot = 0f
    var i = 0
    while (i < regLength) {
        dot += fs[i] * fs2[i]
        i++
    }
    return dot
}

/**
 * Fits a polynomial of at most second order to the first [pointCount] points by least squares,
 * using a QR decomposition built with the Gram-Schmidt process, and writes its coefficients,
 * lowest order first, into [coefficients].
 */
fun leastSquares(
    xPoints: FloatArray,
    yPoints: FloatArray,
    pointCount: Int,
    coefficients: FloatArray,
) {
    if (pointCount == 0) {
        r1.a_2.a("At least one point must be provided")
    }
    // One point gives a constant, two a line, three or more a parabola.
    val order = if (2 >= pointCount) pointCount - 1 else 2
    val termCount = order + 1
    val powers = Array(termCount) { FloatArray(pointCount) }
    for (i in 0 until pointCount) {
        powers[0][i] = 1f
        for (power in 1 until termCount) {
            powers[power][i] = powers[power - 1][i] * xPoints[i]
        }
    }
    val q = Array(termCount) { FloatArray(pointCount) }
    val r = Array(termCount) { FloatArray(termCount) }
    for (row in 0 until termCount) {
        val qRow = q[row]
        powers[row].copyInto(qRow, 0, 0, pointCount)
        for (previous in 0 until row) {
            val qPrevious = q[previous]
            val projection = dotProduct(qRow, qPrevious)
            for (i in 0 until pointCount) {
                qRow[i] -= qPrevious[i] * projection
            }
        }
        var len = sqrt(dotProduct(qRow, qRow))
        // The floor avoids dividing by zero when a column depends on earlier ones, e.g. all x
        // equal.
        if (len < 1.0E-6f) {
            len = 1.0E-6f
        }
        val inverseLen = 1f / len
        for (i in 0 until pointCount) {
            qRow[i] *= inverseLen
        }
        val rRow = r[row]
        for (column in 0 until termCount) {
            rRow[column] = if (column < row) 0f else dotProduct(qRow, powers[column])
        }
    }
    // Back substitution through the upper triangular matrix
    for (row in order downTo 0) {
        var value = dotProduct(q[row], yPoints)
        val rRow = r[row]
        for (column in order downTo row + 1) {
            value -= rRow[column] * coefficients[column]
        }
        // coefficients needs at least order + 1 entries; entries beyond those stay unchanged.
        coefficients[row] = value / rRow[row]
    }
}
