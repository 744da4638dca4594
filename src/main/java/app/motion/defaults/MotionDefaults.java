/*
 * Holds one shared ToggleState, created at class load with enabled false.
 */
package app.motion.defaults;

public abstract class MotionDefaults {
    public static final ToggleState emptySpec = new ToggleState();
}
