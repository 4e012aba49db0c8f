package logging

/**
 * The app's log facade: messages and errors go to every planted tree (EdaApp plants ErrorTree).
 * With no tree planted nothing is logged.
 */
object ErrorLogger {

    /** Receives what the app logs. */
    abstract class Tree {
        abstract fun log(message: String?, error: Throwable?)
    }

    private val trees = mutableListOf<Tree>()

    @JvmStatic
    fun plant(tree: Tree) {
        synchronized(trees) { trees.add(tree) }
    }

    @JvmStatic
    fun log(error: Throwable?) = dispatch(error?.message, error)

    @JvmStatic
    fun log(message: String?) = dispatch(message, null)

    @JvmStatic
    fun warn(error: Throwable, message: String?) = dispatch(message, error)

    private fun dispatch(message: String?, error: Throwable?) {
        val planted = synchronized(trees) { trees.toList() }
        planted.forEach { it.log(message, error) }
    }
}
