package app.prefs;

import android.content.SharedPreferences;

/**
 * The app's preferences singleton: ZendaRiaApp hands it the default preferences and their editor.
 */
public class AppPreferences {

    private static AppPreferences instance;

    public SharedPreferences preferences;

    public SharedPreferences.Editor editor;

    /**
     * The preferences and editor stay null until they are assigned, and both accessors need them.
     */
    public static synchronized AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
        }
        return instance;
    }

    public boolean getBoolean(String key) {
        // A missing key reads as false.
        return preferences.getBoolean(key, false);
    }

    /** Written through the held editor, so registered change listeners are told. */
    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }
}
