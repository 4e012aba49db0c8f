package resources

import android.content.Context

/** Strings from the app's resources, for classes that hold no Context of their own. */
class ResourceManager(private val context: Context) {

    fun getString(id: Int, formatArgs: List<Any>? = null): String =
        if (formatArgs.isNullOrEmpty()) context.getString(id) else context.getString(id, *formatArgs.toTypedArray())
}
