// Stands in for kotlinx.coroutines' CoroutineDispatcher (an R8 name).
package kotlinx.coroutines;

public class c0_2 {
}
