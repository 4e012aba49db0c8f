/*
 * Immutable profile state holding only an id; withId returns a changed copy.
 */
package app.profile

data class ProfileState(val id: String) {

    fun withId(id: String): ProfileState = copy(id = id)

}
