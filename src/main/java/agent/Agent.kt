package agent

/** An agent of the chat: id, name, title, photo URL and presence status (e.g. online, typing). */
data class Agent(
    val id: String,
    val name: String = "",
    val title: String = "",
    val photo: String = "",
    val status: String = ""
)
