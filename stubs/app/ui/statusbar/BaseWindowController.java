// Stands in for androidx WindowInsetsControllerCompat's private window implementation.
package app.ui.statusbar;

import android.view.View;
import android.view.Window;

import config.DefaultConfig;

public abstract class BaseWindowController {
    protected final Window window;

    public BaseWindowController(Window window, DefaultConfig config) {
        this.window = window;
    }

    public void setLightNavigationBar(boolean light) {
    }

    protected void unsetSystemUiFlag(int flag) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flag);
    }
}
