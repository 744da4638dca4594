package executors;

import java.util.concurrent.FutureTask;

/**
 * The future of one submitted download task.
 */
public class DownloadFuture extends FutureTask<Object> {

    public DownloadFuture(Runnable task) {
        // The result is always null; only completion and cancellation matter.
        super(task, null);
    }
}
