/*
 * Abstract event base type whose data is restricted to a Payload.
 */
package app.state

import app.event.Event

abstract class PayloadEvent(id: Int, data: Payload) : Event(id, data) {
    companion object
}
