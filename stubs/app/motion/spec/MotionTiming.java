// Stands in for Material's MotionTiming: public fields, equal when delay, duration, repeats and interpolator class match.
package app.motion.spec;

import android.animation.TimeInterpolator;

import java.util.Objects;

public class MotionTiming {
    public long delay;
    public long duration;
    public TimeInterpolator interpolator;
    public int repeatCount;
    public int repeatMode;

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MotionTiming)) {
            return false;
        }
        MotionTiming other = (MotionTiming) obj;
        return delay == other.delay && duration == other.duration && repeatCount == other.repeatCount
                && repeatMode == other.repeatMode && interpolatorClass() == other.interpolatorClass();
    }

    @Override
    public int hashCode() {
        return Objects.hash(delay, duration, repeatCount, repeatMode, interpolatorClass());
    }

    /**
     * Here a null interpolator equals only another null; Material's getter turns null into its
     * linear interpolator before comparing classes.
     */
    private Class<?> interpolatorClass() {
        return interpolator == null ? null : interpolator.getClass();
    }
}
