package app.motion.spec;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import interpolation.TableInterpolator;

public abstract class Interpolators {

    public static final LinearInterpolator linearInterpolator;
    public static final TableInterpolator easeInOut;
    public static final TableInterpolator easeIn;
    public static final TableInterpolator easeOut;

    static {
        new DecelerateInterpolator();
        linearInterpolator = new LinearInterpolator();
        easeInOut = new TableInterpolator(1);
        easeIn = new TableInterpolator(0);
        easeOut = new TableInterpolator(2);
    }

    /**
     * Fraction is not clamped: lerp(10, 20, 0.5) gives 15, and a fraction of 2 gives 30.
     */
    public static float lerp(float min, float max, float fraction) {
        return (max - min) * fraction + min;
    }

    /**
     * Clamps to the output ends outside the input range, so value 5 over input 0..10 and output
     * 100..200 gives 150. When inputMin equals inputMax, one of the first two checks always
     * returns, so the division is never reached for a non-NaN value.
     */
    public static float mapRange(float outputMin, float outputMax, float inputMin, float inputMax,
                              float value) {
        if (value <= inputMin) {
            return outputMin;
        }
        if (value >= inputMax) {
            return outputMax;
        }
        return lerp(outputMin, outputMax, (value - inputMin) / (inputMax - inputMin));
    }

    /**
     * Rounds half up: 0..10 at fraction 0.25 gives round(2.5) = 3.
     */
    public static int roundedLerp(int min, int max, float fraction) {
        return (int) Math.round(fraction * (max - min)) + min;
    }
}
