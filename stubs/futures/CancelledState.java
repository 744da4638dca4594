// Stands in for AndroidX AbstractFuture's cancellation marker.
package futures;

public class CancelledState {
}
