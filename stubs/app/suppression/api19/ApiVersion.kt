// Stands in for kotlin's JDK7PlatformImplementations.ReflectSdkVersion: SDK_INT read reflectively, null if absent or <= 0.
package app.suppression.api19

object ApiVersion {
    @JvmField
    val sdkInt: Int? = try {
        (Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int)?.takeIf { it > 0 }
    } catch (e: Throwable) {
        null
    }
}
