// Stands in for kotlinx.coroutines' CancellableFlow (internal).
package kotlinx.coroutines.flow

interface InternalCancellableFlow<T> {
    suspend fun collect(collector: FlowCollector<T>)
}
