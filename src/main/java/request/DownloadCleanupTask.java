package request;

/**
 * Runs on the main thread after a download is cancelled (mode 4): its listeners are dropped, so nothing more reaches the screen.
 */
public class DownloadCleanupTask implements Runnable {

    public final DownloadRequest request;

    public final int mode;

    public DownloadCleanupTask(DownloadRequest request, int mode) {
        this.request = request;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Other modes do nothing. With both listeners null, the progress and results DownloadTask
        // has already posted are skipped.
        if (mode == 4) {
            request.activityRef = null;
            request.callback = null;
        }
    }
}
