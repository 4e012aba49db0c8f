package bootstrap

import android.content.Context
import com.jakewharton.threetenabp.AndroidThreeTen

/** What the app sets up before its screens use dates: the time-zone rules of org.threeten.bp (ThreeTenABP). */
object Bootstrap {

    fun init(context: Context) {
        AndroidThreeTen.init(context)
    }
}
