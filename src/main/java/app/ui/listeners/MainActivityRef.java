package app.ui.listeners;

import com.zendaria.nature.wallpaper.besliveui.activity.MainActivity;

import app.main.MainCallback;

/**
 * Holds the main activity so that it can be passed where a MainCallback is expected.
 */
public final class MainActivityRef implements MainCallback {
    public final MainActivity activity;

    public MainActivityRef(MainActivity mainActivity) {
        activity = mainActivity;
    }
}
