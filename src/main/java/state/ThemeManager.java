package state;

import java.util.Observable;

/**
 * Tells every themed activity that the theme preference changed.
 */
public class ThemeManager extends Observable {

    private static ThemeManager instance;

    /**
     * Creates the one shared instance on first call; synchronized so two threads can't each create
     * one.
     */
    public static synchronized ThemeManager getInstance() {
        if (instance == null) {
            instance = new ThemeManager();
        }
        return instance;
    }

    public void apply() {
        // Observable skips every observer unless setChanged runs first.
        setChanged();
        notifyObservers();
    }
}
