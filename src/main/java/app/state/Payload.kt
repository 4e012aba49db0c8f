/*
 * Abstract root type for data held by events and segments.
 */
package app.state

abstract class Payload {
}
