// Stands in for Play services' SuccessContinuation.
package app.tasks;

public interface SuccessContinuation {
    TaskImpl then(Object result) throws Exception;
}
