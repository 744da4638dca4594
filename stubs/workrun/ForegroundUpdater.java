// Stands in for WorkManager's WorkForegroundUpdater.
package workrun;

public class ForegroundUpdater {
    public TaskExecutor taskExecutor;

    public static class TaskExecutor {
        /**
         * Drops the runnable, unlike WorkManager, which runs it on a background thread.
         */
        public void executeOnTaskThread(Runnable runnable) {
        }
    }
}
