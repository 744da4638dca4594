// Stands in for kotlinx.coroutines' CancellableContinuation<Unit>, whose resumeUndispatched(dispatcher, Unit) is called here without the Unit.
package kotlinx.coroutines;

public interface UnitContinuation {
    void resumeUndispatched(CoroutineDispatcher dispatcher);
}
