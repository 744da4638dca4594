// Stands in for Play services' Continuation.
package app.tasks;

public interface Continuation {
    Object then(Task task) throws Exception;
}
