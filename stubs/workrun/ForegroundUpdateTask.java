// Stands in for WorkManager's foreground-update runnable.
package workrun;

import android.content.Context;

import java.util.UUID;

public class ForegroundUpdateTask implements Runnable {
    public ForegroundUpdateTask(ForegroundUpdater updater, futures.SettableResult future, UUID id, androidx.work.ForegroundInfo info, Context context) {
    }

    /**
     * Does nothing, so the future is never completed, unlike WorkManager's runnable.
     */
    @Override
    public void run() {
    }
}
