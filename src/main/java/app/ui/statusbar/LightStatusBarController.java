package app.ui.statusbar;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import config.DefaultConfig;

/**
 * Window controller whose light-navigation toggle sets or clears SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
 * on the decor view.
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
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | decorView.getSystemUiVisibility());
            return;
        }
        // Clearing only SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR leaves the window flags from the light branch in place.
        unsetSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }
}
