// Stands in for the continuation parameter of a compiled suspend function (a type only; with kotlin.coroutines.Continuation itself Kotlin callers would see suspend functions).
package notification;

public class CompletionContinuation {
}
