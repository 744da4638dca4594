// Stands in for kotlinx.coroutines' DispatchedContinuation helpers (an R8 name).
package kotlinx.coroutines.internal;

public class a_2 {
    public static void b(Object continuation, Object result, Object onCancellation) {
    }
}
