package handlers;

/**
 * Callback of the screen that owns it: item clicks, the rating dialog's result, a finished save.
 */
public class AdapterCallback {

    public final Object owner;

    public AdapterCallback(Object owner) {
        this.owner = owner;
    }
}
