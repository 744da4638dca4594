// Path codec: encodePath/decodePath hand values through unchanged; no decoder is written.
package download;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import request.DownloadRequest;

/**
 * The key derived at start, the path codec and (as the task manager) the registry of running downloads.
 */
public class DownloadManager {

    private static DownloadManager instance;

    /**
     * This is a second instance, separate from the getInstance one; only this one gets the task
     * registry.
     */
    private static DownloadManager taskManager;

    public String key;

    public String reversedKey;

    public ConcurrentHashMap<Integer, DownloadRequest> tasks;

    public AtomicInteger counter;

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /**
     * Runs only once. getTaskManager returns null until then, and DownloadTask removes finished
     * entries from this registry.
     */
    public static synchronized void initialize() {
        if (taskManager == null) {
            taskManager = new DownloadManager();
            taskManager.tasks = new ConcurrentHashMap<>();
            taskManager.counter = new AtomicInteger();
        }
    }

    public static DownloadManager getTaskManager() {
        return taskManager;
    }

    public String encodePath(String path) {
        return path;
    }

    public String decodePath(String path) {
        return path;
    }
}
