/*
 * Base strategy that supplies a fallback thread-local Random and attaches suppressed exceptions
 * through the reflected addSuppressed, doing nothing if no such method was found.
 */
package app.suppression

import kotlin.random.Random
import strategy.FallbackThreadLocalRandom

open class ReflectiveSuppressStrategy {
    open fun defaultPlatformRandom(): Random {
        return FallbackThreadLocalRandom()
    }

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        val method = ThrowableMethods.addSuppressedMethod
        if (method != null) {
            method.invoke(cause, exception)
        }
    }
}
