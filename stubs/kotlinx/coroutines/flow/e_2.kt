// Stands in for kotlinx.coroutines' CancellableFlow (internal).
package kotlinx.coroutines.flow

interface e_2<T> {
    suspend fun collect(collector: f_2<T>)
}
