/*
 * Small numeric helpers: a sequential id counter and linear interpolation.
 */
package dk.pelvezo.util

object MathUtil {
    private var idGenerator = 0
    /**
     * Post-increment, so the first call returns 0, then 1.
     */
    fun nextId(): Int = idGenerator++

    fun interpolateOnLine(x: Float, x1: Int, x2: Int, y1: Int, y2: Int): Float =
        (y2 - y1)/(x2 - x1).toFloat() * (x - x1) + y1

    /**
     * Percent 0 gives y1 and 1 gives y2; for example, 0.5 between 10 and 20 gives 15.
     */
    fun interpolateY(percent: Float, y1: Float, y2: Float): Float {
        val deltaY = y2 - y1
        return (percent * deltaY) + y1
    }

    fun interpolateY(percent: Float, y1: Int, y2: Int): Float {
        val deltaY = y2 - y1
        return (percent * deltaY.toFloat()) + y1
    }

    var MEGABYTE = 1024 * 1024
}
