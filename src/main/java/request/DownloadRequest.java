package request;

import app.ui.listeners.ActivityRef;
import download.DownloadListener;
import executors.DownloadFuture;

/**
 * One download: source, target, timeouts, listeners and its state (1 queued, 2 running, 4 done, 5 cancelled, 6 failed).
 */
public class DownloadRequest {

    public String url;

    public String dir;

    public String fileName;

    public int readTimeout;

    public int connectTimeout;

    public String userAgent;

    public Object encoder;

    public Object cacheHelper;

    public Object decoder;

    public ActivityRef activityRef;

    public DownloadListener callback;

    public int taskId;

    /**
     * Volatile because the download thread reads it while another thread sets 5 to cancel, so the
     * copy loop sees the change.
     */
    public volatile int status;

    public int order;

    public DownloadFuture future;
}
