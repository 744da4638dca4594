// Stands in for Kotlin's BaseContinuationImpl.
package continuations;

public abstract class BaseContinuation {
    public abstract kotlin.coroutines.Continuation create(Object completion);
}
