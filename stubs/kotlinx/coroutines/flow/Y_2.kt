// Stands in for a kotlinx.coroutines flow holding a current value (obfuscated).
package kotlinx.coroutines.flow

interface Y_2<out T> {
    val value: T
}
