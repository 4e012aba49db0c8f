/*
 * A serializable line and column pair, with a shared (-1, -1) instance as the invalid marker.
 */
package app.geo

import java.io.Serializable

data class Position(val line: Int, val column: Int): Serializable {

    companion object {
        val invalid get() = INVALID
        private val INVALID = Position(-1, -1)
    }

}
