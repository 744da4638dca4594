/*
 * Finds Throwable's public addSuppressed(Throwable) by reflection once, when the object is first
 * initialized, and exposes it as addSuppressedMethod; the field is null when the runtime has no
 * such method.
 */
package app.suppression

import java.lang.reflect.Method

object ThrowableMethods {
    @JvmField
    val addSuppressedMethod: Method? = getAddSuppressedMethod()

    init {
        // Looked up once at start; the result is not kept.
        getGetSuppressedMethod()
    }

    private fun getAddSuppressedMethod(): Method? {
        val methods = Throwable::class.java.getMethods()
        for (method in methods) {
            if (method.name == "addSuppressed") {
                val parameterTypes = method.parameterTypes
                // Requiring exactly one Throwable parameter selects the single-argument overload
                // by signature rather than by name alone.
                if (parameterTypes.size == 1 && parameterTypes[0] == Throwable::class.java) {
                    return method
                }
            }
        }
        return null
    }

    private fun getGetSuppressedMethod(): Method? {
        val methods = Throwable::class.java.getMethods()
        for (method in methods) {
            if (method.name == "getSuppressed") {
                return method
            }
        }
        return null
    }
}
