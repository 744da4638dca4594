// Stands in for Kotlin's BaseContinuationImpl.
package continuations;

public abstract class BaseContinuation {
    public abstract Object create(Object completion);
}
