package status

/** A line of status text for an item (e.g. an agent's name and its title), and whether it is shown. */
data class Status(val title: String, val subtitle: String = "", val isVisible: Boolean = true)
