// Stands in for kotlinx-coroutines-android's HandlerDispatcher.
package handlers;

public abstract class HandlerDispatcher extends kotlinx.coroutines.MainCoroutineDispatcher {
}
