/*
 * Base activity that runs full screen, takes the dark or light theme from the "theme_dark"
 * preference and rebuilds itself when ThemeManager notifies it. Registering in onCreate and
 * unregistering in onDestroy bound its time as an observer. Because recreate runs onCreate again,
 * the theme is read anew and a fresh progress dialog is made.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.WindowManager;

import java.util.Observable;
import java.util.Observer;

import state.ThemeManager;
import app.prefs.AppPreferences;
import androidx.appcompat.app.AppCompatActivity;
import ui.dialog.PlainDialogFragment;
import com.zendaria.nature.wallpaper.R;

public abstract class ThemedActivity extends AppCompatActivity implements Observer {
    public PlainDialogFragment progressDialog;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only the full-screen flag changes; other window flags stay as they are.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ThemeManager.getInstance().addObserver(this);
        if (AppPreferences.getInstance().preferences.getBoolean("theme_dark", false)) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Light);
        }
        progressDialog = new PlainDialogFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, ThemeManager's observer list would keep the destroyed activity and could
        // call recreate on it.
        ThemeManager.getInstance().deleteObserver(this);
    }

    @Override
    public final void update(Observable observable, Object obj) {
        if (observable instanceof ThemeManager) {
            recreate();
        }
    }
}
