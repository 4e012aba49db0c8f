package app.handler

/** Handles the click on an item's action icon. */
interface ActionHandler {
    fun onActionClick()
}
