// Stands in for a kotlinx.coroutines suspend-lambda class: the block a select runs on timeout.
package kotlinx.coroutines.flow;

public abstract class SelectTimeoutBlock extends continuations.BaseContinuation {
}
