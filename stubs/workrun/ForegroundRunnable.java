// Stands in for WorkManager's WorkForegroundRunnable.
package workrun;

import android.content.Context;

import androidx.work.ListenableWorker;

/**
 * Fields only, unlike WorkManager's Runnable class.
 */
public class ForegroundRunnable {
    public static String TAG = "WorkForegroundRunnable";
    public futures.SettableResult future;
    public androidx.work.impl.model.WorkSpec workSpec;
    public ForegroundUpdater updater;
    public Context context;
    public ListenableWorker worker;
}
