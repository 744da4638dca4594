/*
 * Mutable holder for one flag, which stays false until a caller sets it.
 */
package app.motion.defaults;

public final class ToggleState {
    public boolean enabled;
}
