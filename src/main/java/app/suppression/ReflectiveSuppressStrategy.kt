package app.suppression

import strategy.DefaultStrategy
import strategy.Strategy

open class ReflectiveSuppressStrategy {
    open fun createStrategy(): Strategy {
        return DefaultStrategy()
    }

    /**
     * Does nothing when the method was not found; errors from invoke are thrown to the caller.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        val method = ThrowableMethods.addSuppressedMethod
        if (method != null) {
            method.invoke(cause, exception)
        }
    }
}
