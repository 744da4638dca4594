// Stands in for WorkManager's SerialExecutor.
package workrun;

public class SerialExecutor {
    public Object lock;

    /**
     * Does nothing, unlike WorkManager's SerialExecutor, which runs the next queued task.
     */
    public void scheduleNext() {
    }
}
