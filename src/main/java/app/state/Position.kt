/*
 * Closed set of four singleton placements: start, end, center and fill.
 */
package app.state

sealed class Position {
    object Start : Position()
    object End : Position()
    object Center : Position()
    object Fill : Position()
}
