// Stands in for a library main-thread helper: the main-thread Handler.
package util;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadUtil {
    private static Handler handler;

    public static synchronized Handler getUiThreadHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
