// Stand-in for Play services' TaskCompletionSource: only the first result is taken.
package tasks;

public class TaskCompletionSource {
    private boolean complete;

    public boolean trySetException(Exception e) {
        if (complete) {
            return false;
        }
        complete = true;
        return true;
    }
}
