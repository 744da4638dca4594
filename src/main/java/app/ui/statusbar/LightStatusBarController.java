package app.ui.statusbar;

import android.view.View;
import android.view.Window;

import config.DefaultConfig;

/**
 * Window controller whose light-navigation toggle sets or clears system UI flag 16 on the decor
 * view.
 */
public final class LightStatusBarController extends BaseWindowController {
    public LightStatusBarController(Window window, DefaultConfig config) {
        super(window, config);
    }

    @Override
    public final void setLightNavigationBar(boolean light) {
        View decorView;
        if (light) {
            // Drop translucent navigation, draw the system bar backgrounds and set the light navigation bar flag.
            Window window = this.window;
            window.clearFlags(134217728);
            window.addFlags(Integer.MIN_VALUE);
            decorView = window.getDecorView();
            decorView.setSystemUiVisibility(16 | decorView.getSystemUiVisibility());
            return;
        }
        // Clearing only flag 16 leaves the window flags from the light branch in place.
        unsetSystemUiFlag(16);
    }
}
