// Stands in for kotlinx-coroutines-android's HandlerDispatcher.
package handlers;

public class HandlerDispatcher extends kotlinx.coroutines.c0_2 {
}
