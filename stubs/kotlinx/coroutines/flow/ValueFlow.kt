// Stands in for the value side of kotlinx.coroutines' StateFlow (the real interface also asks for replayCache).
package kotlinx.coroutines.flow

interface ValueFlow<out T> {
    val value: T
}
