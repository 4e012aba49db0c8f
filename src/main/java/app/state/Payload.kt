package app.state

sealed class Payload {
}
