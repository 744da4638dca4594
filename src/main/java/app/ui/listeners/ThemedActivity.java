package app.ui.listeners;

import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Observable;
import java.util.Observer;

import state.ThemeManager;
import app.prefs.AppPreferences;
import androidx.appcompat.app.AppCompatActivity;
import ui.dialog.PlainDialogFragment;

public abstract class ThemedActivity extends AppCompatActivity implements Observer {
    public PlainDialogFragment dataStore;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Flag 1024 is requested with mask 1024, so only that bit changes and other window flags
        // stay as they are.
        getWindow().setFlags(1024, 1024);
        ThemeManager.getInstance().addObserver(this);
        // The theme is chosen before the subclass inflates views, so a "theme_dark" change only
        // shows after recreation.
        if (((SharedPreferences) AppPreferences.getInstance().preferences).getBoolean("theme_dark", false)) {
            setTheme(2131886374);
        } else {
            setTheme(2131886377);
        }
        dataStore = new PlainDialogFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the addObserver in onCreate, so the singleton manager stops holding this
        // activity after destroy.
        ThemeManager.getInstance().deleteObserver(this);
    }

    @Override
    public final void update(Observable observable, Object obj) {
        if (observable instanceof ThemeManager) {
            recreate();
        }
    }
}
