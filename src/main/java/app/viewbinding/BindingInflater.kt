package app.viewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

/** Makes a view-binding class's binding by calling its generated static `bind`/`inflate` methods. */
object BindingInflater {

    /** Binds [view], a view inflated from the binding's layout. */
    @JvmStatic
    @JvmName("bindTyped")
    fun <T : ViewBinding> bind(klass: KClass<T>, view: View): T {
        @Suppress("UNCHECKED_CAST")
        return klass.java.getMethod("bind", View::class.java).invoke(null, view) as T
    }

    /**
     * [bind] for Java callers, which pass a raw KClass: the binding's type comes from where the result goes,
     * e.g. `OrderInfoBinding binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), view)`.
     */
    @JvmStatic
    @JvmName("bind")
    fun <T : ViewBinding> bindFromJava(klass: KClass<*>, view: View): T {
        @Suppress("UNCHECKED_CAST")
        return klass.java.getMethod("bind", View::class.java).invoke(null, view) as T
    }

    /** Binds [view]; the same as [bind]. */
    @JvmStatic
    fun <T : ViewBinding> bindView(klass: KClass<T>, view: View): T = bind(klass, view)

    /** Replaces what [parent] shows with a newly inflated layout of the binding. */
    @JvmStatic
    fun <T : ViewBinding> inflate(klass: KClass<T>, parent: ViewGroup): T {
        parent.removeAllViews()
        @Suppress("UNCHECKED_CAST")
        return klass.java.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, LayoutInflater.from(parent.context), parent, true) as T
    }
}

/** Binds [view], a view inflated from this binding class's layout. */
fun <T : ViewBinding> KClass<T>.bindView(view: View): T = BindingInflater.bind(this, view)
