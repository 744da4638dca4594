// Stands in for kotlinx.coroutines' CancellableContinuation (an R8 name).
package kotlinx.coroutines;

public interface l_2 {
    void x(c0_2 dispatcher);
}
