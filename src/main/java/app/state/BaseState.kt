/*
 * Abstract state type that inherits Segment's position and data accessors.
 */
package app.state

abstract class BaseState : Segment() {
}
