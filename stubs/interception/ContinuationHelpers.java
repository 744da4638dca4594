// Stands in for Kotlin's coroutine intrinsics (intercepted).
package interception;

public class ContinuationHelpers {
    public static Object intercepted(Object continuation) {
        return continuation;
    }
}
