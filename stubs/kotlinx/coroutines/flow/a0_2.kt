// Stands in for kotlinx.coroutines' StateFlow: a value and a collect that never returns.
package kotlinx.coroutines.flow

interface a0_2<T> {
    val value: T

    suspend fun collect(collector: f_2<T>): Nothing
}
