package reporting

import android.util.Log
import logging.ErrorLogger

/** The tree EdaApp plants: errors and messages go to the system log under the tag "Eda". */
class ErrorTree : ErrorLogger.Tree() {

    override fun log(message: String?, error: Throwable?) {
        if (error != null) Log.e(TAG, message, error) else Log.d(TAG, message ?: "null")
    }

    companion object {
        const val TAG = "Eda"
    }
}
