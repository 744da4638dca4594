package download;

/**
 * Told on the main thread when a download has finished or failed.
 */
public interface DownloadListener {
    void onDownloadComplete();

    /**
     * DownloadTask does not call this for a cancelled download.
     */
    void onError(Exception error);
}
