// Stands in for older kotlinx.coroutines' internal three-argument resumeCancellableWith (DispatchedContinuationKt).
package kotlinx.coroutines.internal;

public class CancellableResume {
    public static void resumeCancellableWith(Object continuation, Object result, Object onCancellation) {
    }
}
