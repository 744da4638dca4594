// Stand-in for appcompat's ActionMode: only finish().
package app.support.view;

public abstract class ContextualMode {
    public abstract void finish();
}
