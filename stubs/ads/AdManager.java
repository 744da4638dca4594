// Stand-in for the app's ad manager singleton (ad SDK glue): holds the ad config and a callback.
package ads;

public class AdManager {

    private static AdManager instance;

    public Object config;

    public Object callback;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void setCallback(Object callback) {
        this.callback = callback;
    }
}
