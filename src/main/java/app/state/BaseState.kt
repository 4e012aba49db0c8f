package app.state

sealed class BaseState : Segment() {
}
