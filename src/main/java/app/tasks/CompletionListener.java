/*
 * Single-method callback through which ResultDispatcher and TaskCompleter receive a Task to act
 * on.
 */
package app.tasks;

public interface CompletionListener {
    void onComplete(Task task);
}
