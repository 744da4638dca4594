// Stands in for Material's SnackbarManager main-thread handler callback.
package handler;

import android.os.Handler;
import android.os.Message;

public class MainCallback implements Handler.Callback {
    public MainCallback(Object owner, int kind) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
