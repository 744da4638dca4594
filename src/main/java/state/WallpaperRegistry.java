package state;

import java.util.Observable;

/**
 * Tells the wallpaper lists that the stored photos or favourites changed.
 */
public class WallpaperRegistry extends Observable {

    private static WallpaperRegistry instance;

    /**
     * Lazily creates the single shared registry; synchronized so concurrent first calls still
     * share one instance.
     */
    public static synchronized WallpaperRegistry getInstance() {
        if (instance == null) {
            instance = new WallpaperRegistry();
        }
        return instance;
    }

    public void notifyChanged() {
        // Without setChanged, notifyObservers returns without telling any observer.
        setChanged();
        notifyObservers();
    }
}
