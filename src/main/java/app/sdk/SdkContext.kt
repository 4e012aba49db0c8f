/*
 * Wraps an Android Context in a data class with value equality.
 */
package app.sdk

import android.content.Context

data class SdkContext(val appContext: Context) {
}
