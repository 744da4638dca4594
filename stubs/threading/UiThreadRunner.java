// Stand-in for the Unity SCAR adapter's UI-thread helper: posts to the main looper.
package threading;

import android.os.Handler;
import android.os.Looper;

public class UiThreadRunner {
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
