// Stands in for a kotlinx.coroutines suspend-lambda class (an R8 name).
package kotlinx.coroutines.flow;

public abstract class j_2 extends continuations.BaseContinuation {
}
