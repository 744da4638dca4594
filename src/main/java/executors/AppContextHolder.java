package executors;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.tasks.RunnableTask;

/**
 * Holds a context (an activity) for the role given by its type: 4 share callback, 5 captcha host.
 */
public class AppContextHolder {

    private static AppContextHolder instance;

    public final Object context;

    public final int type;

    /** The download executors (an ExecutorPool), held by the singleton. */
    public Object pool;

    public AppContextHolder(Object context, int type) {
        this.context = context;
        this.type = type;
    }

    public static AppContextHolder from(Context context) {
        return new AppContextHolder(context, 0);
    }

    /**
     * The singleton is a type-0 holder with no context, created together with its ExecutorPool.
     */
    public static synchronized AppContextHolder getInstance() {
        if (instance == null) {
            instance = new AppContextHolder(null, 0);
            instance.pool = new ExecutorPool();
        }
        return instance;
    }

    /** Type 4: LoadTask hands over the file to share; RunnableTask 18 opens the share chooser. */
    public void onShareReady(String path) {
        // Posted to the main looper, so this may be called from any thread.
        new Handler(Looper.getMainLooper()).post(new RunnableTask(18, this, path));
    }
}
