/*
 * Calls Throwable.addSuppressed directly, except below KITKAT, where the reflective base path
 * runs; a null ApiVersion.sdkInt takes the direct call.
 */
package app.suppression.api19

import android.os.Build
import app.suppression.ReflectiveSuppressStrategy

open class Api19SuppressStrategy : ReflectiveSuppressStrategy() {
    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkVersion = ApiVersion.sdkInt
        if (sdkVersion != null && sdkVersion < Build.VERSION_CODES.KITKAT) {
            super.addSuppressed(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }
}
