package callbacks

/** Clicks on a chat item's action icon and title. */
interface ItemCallbacks {
    fun onActionClick() {}
    fun onTitleClick() {}
}
