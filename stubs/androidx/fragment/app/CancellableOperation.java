// Stands in for the androidx fragment operation that a CancellationSignal listener cancels (pkg-private).
package androidx.fragment.app;

public class CancellableOperation {
    public void cancel() {
    }
}
