// Stands in for androidx's LookupTableInterpolator: 0 fast-out-linear-in, 1 fast-out-slow-in, 2 linear-out-slow-in.
package interpolation;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class TableInterpolator implements TimeInterpolator {
    private final Interpolator curve;

    public TableInterpolator(int kind) {
        curve = kind == 0 ? new FastOutLinearInInterpolator()
                : kind == 1 ? new FastOutSlowInInterpolator() : new LinearOutSlowInInterpolator();
    }

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
