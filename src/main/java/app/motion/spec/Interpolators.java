/*
 * Provides shared interpolator instances, plus helpers that interpolate linearly between two
 * values and map one range onto another with clamping.
 */
package app.motion.spec;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public abstract class Interpolators {

    public static final LinearInterpolator linearInterpolator;
    public static final FastOutSlowInInterpolator easeInOut;
    public static final FastOutLinearInInterpolator easeIn;
    public static final LinearOutSlowInInterpolator easeOut;

    static {
        new DecelerateInterpolator();
        linearInterpolator = new LinearInterpolator();
        easeInOut = new FastOutSlowInInterpolator();
        easeIn = new FastOutLinearInInterpolator();
        easeOut = new LinearOutSlowInInterpolator();
    }

    public static float lerp(float min, float max, float fraction) {
        // lerp(10, 20, 0.25) gives 12.5. Fractions outside 0 to 1 extrapolate past min or max.
        return (max - min) * fraction + min;
    }

    public static float mapRange(float outputMin, float outputMax, float inputMin, float inputMax,
                              float value) {
        // Clamps to outputMin at or below inputMin and to outputMax at or above inputMax, so equal
        // input bounds never reach the division. For example, mapRange(0, 100, 10, 20, 15) gives
        // 50.
        if (value <= inputMin) {
            return outputMin;
        }
        if (value >= inputMax) {
            return outputMax;
        }
        return lerp(outputMin, outputMax, (value - inputMin) / (inputMax - inputMin));
    }

    public static int roundedLerp(int min, int max, float fraction) {
        // The scaled span is rounded before min is added: roundedLerp(0, 10, 0.25) = round(2.5) +
        // 0 = 3.
        return Math.round(fraction * (max - min)) + min;
    }
}
