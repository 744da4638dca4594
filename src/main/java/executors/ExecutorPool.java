/*
 * Holds the three executors used by the download code: a fixed pool of three threads for
 * downloads, an executor that posts to the main looper to deliver callbacks, and one background
 * thread.
 */
package executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The downloader's executors: downloads, main-thread delivery (cleanupExecutor) and background file work (notifyExecutor).
 */
public class ExecutorPool {

    /**
     * Core and maximum sizes are both 3 and the queue is unbounded, so at most three downloads run
     * at once and the rest wait in order. Each submitted runnable is wrapped as a DownloadFuture.
     */
    public final ThreadPoolExecutor downloadExecutor = new ThreadPoolExecutor(3, 3, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>()) {
        @Override
        @SuppressWarnings("unchecked")
        protected <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
            return (RunnableFuture<T>) new DownloadFuture(runnable);
        }
    };

    /**
     * A method reference to Handler.post, so each execute call queues the runnable on the main
     * thread.
     */
    public final Executor cleanupExecutor = new Handler(Looper.getMainLooper())::post;

    public final ExecutorService notifyExecutor = Executors.newSingleThreadExecutor();
}
