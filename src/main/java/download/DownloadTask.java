/*
 * Runs one DownloadRequest on a worker thread. It opens the connection through DownloadConfig's
 * client, streams the body into a .temp file, then renames that file to dir/fileName. The volatile
 * status is shared state: 2 while running, 4 on success and 6 on failure. Status 5, set by a
 * canceller, is checked before starting, on every chunk and after the loop, so a cancelled
 * download leaves no file and reports nothing. Progress and results are posted to the main thread
 * through cleanupExecutor, and finished or failed requests leave the task manager's registry.
 */
package download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.Executor;

import executors.AppContextHolder;
import executors.ExecutorPool;
import files.FileNameFormatter;
import request.DownloadRequest;

/**
 * Streams the request's URL into its temp file, reports progress, renames the file to dir/fileName when complete
 * and tells the request's listener; progress and results are delivered on the main thread.
 */
public class DownloadTask implements Runnable {

    public final DownloadRequest request;

    public DownloadTask(DownloadRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        DownloadRequest request = this.request;
        Executor main = ((ExecutorPool) AppContextHolder.getInstance().pool).cleanupExecutor;
        File temp = new File(FileNameFormatter.format(request.dir, request.fileName));
        // Cancelled before starting, so nothing is opened or written.
        if (request.status == 5) {
            return;
        }
        request.status = 2;
        HttpURLConnection connection = null;
        try {
            connection = DownloadConfig.instance.httpClient.connect(request);
            long total = connection.getContentLengthLong();
            temp.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastPercent = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (request.status == 5) {
                        break;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    // A percentage is computed only when the server sent a length; with an unknown
                    // length (-1) no progress is posted. For example, 4096 bytes done of 8192
                    // gives 50.
                    int percent = total > 0 ? (int) (100 * done / total) : -1;
                    // Posts only when the whole percentage changes, so a download makes about 101
                    // posts at most instead of one per 8 KB chunk.
                    if (percent != lastPercent && percent >= 0) {
                        lastPercent = percent;
                        // Copied into an effectively final local, so the lambda sees this chunk's
                        // count and not a later one.
                        long current = done;
                        main.execute(() -> {
                            // Checked when the post runs on the main thread, since a cleanup may
                            // have cleared the listener after this was queued.
                            if (request.activityRef != null) {
                                request.activityRef.onProgress(current, total);
                            }
                        });
                    }
                }
            }
            // Leaving the loop on cancel has already closed both streams; the partial file is then
            // deleted without any callback.
            if (request.status == 5) {
                temp.delete();
                return;
            }
            // The rename stays within dir, so the final file appears only once it is complete.
            if (!temp.renameTo(new File(request.dir, request.fileName))) {
                throw new IOException("Cannot rename " + temp);
            }
            request.status = 4;
            DownloadManager.getTaskManager().tasks.remove(request.taskId);
            main.execute(() -> {
                if (request.callback != null) {
                    request.callback.onDownloadComplete();
                }
            });
        } catch (IOException e) {
            // Any IO failure, including an HTTP status of 400 or above thrown by the client,
            // deletes the partial file. A failure during a cancel stays silent.
            temp.delete();
            if (request.status == 5) {
                return;
            }
            request.status = 6;
            DownloadManager.getTaskManager().tasks.remove(request.taskId);
            main.execute(() -> {
                if (request.callback != null) {
                    request.callback.onError(e);
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
