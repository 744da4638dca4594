/*
 * Turns an animator resource, or a list of ObjectAnimators, into two maps keyed by property name:
 * one holds timing data and the other holds the animators' PropertyValuesHolder arrays.
 * createFromResource inflates the resource and passes createFromAnimators either the direct
 * children of an AnimatorSet or the single animator in a new list. Equality and hashing use only
 * the timing map.
 */
package app.motion.spec;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import androidx.collection.SimpleArrayMap;

public final class MotionSpec {
    /**
     * Maps property name to its MotionTiming. A later animator for the same property replaces the
     * earlier entry.
     */
    public final SimpleArrayMap timings;
    /**
     * Maps property name to that animator's PropertyValuesHolder array, with the same
     * replace-on-duplicate rule.
     */
    public final SimpleArrayMap propertyValues;

    public MotionSpec() {
        this.timings = new SimpleArrayMap();
        this.propertyValues = new SimpleArrayMap();
    }

    public static MotionSpec createFromResource(Context context, int id) {
        // Any exception during inflation or conversion is logged with the resource id in hex and
        // yields null, as does a null animator.
        try {
            Animator animator = AnimatorInflater.loadAnimator(context, id);
            if (animator instanceof AnimatorSet) {
                // Only the set's direct children are used. A nested AnimatorSet child fails the
                // ObjectAnimator check, and the catch above turns that into a null result.
                return createFromAnimators(((AnimatorSet) animator).getChildAnimations());
            }
            if (animator != null) {
                ArrayList<Animator> animators = new ArrayList<Animator>();
                animators.add(animator);
                return createFromAnimators(animators);
            }
            return null;
        } catch (Exception e) {
            Log.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(id), e);
            return null;
        }
    }

    public static MotionSpec createFromAnimators(ArrayList list) {
        MotionSpec motionSpec = new MotionSpec();
        int length = list.size();
        TimeInterpolator interpolator;
        for (int index = 0; index < length; index++) {
            Animator animator = (Animator) list.get(index);
            if (!(animator instanceof ObjectAnimator)) {
                // A single non-ObjectAnimator entry aborts the whole build, so no partial spec is
                // returned.
                throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
            }
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            PropertyValuesHolder[] values = objectAnimator.getValues();
            motionSpec.propertyValues.put(objectAnimator.getPropertyName(), values);

            String propertyName = objectAnimator.getPropertyName();
            long startDelay = objectAnimator.getStartDelay();
            long duration = objectAnimator.getDuration();
            interpolator = objectAnimator.getInterpolator();
            // A null interpolator falls back to easeInOut. The three platform ease types map to
            // their androidx curves, and any other interpolator is kept as it is.
            if (interpolator instanceof AccelerateDecelerateInterpolator || interpolator == null) {
                interpolator = Interpolators.easeInOut;
            } else if (interpolator instanceof AccelerateInterpolator) {
                interpolator = Interpolators.easeIn;
            } else if (interpolator instanceof DecelerateInterpolator) {
                interpolator = Interpolators.easeOut;
            }
            MotionTiming timing = new MotionTiming();
            timing.repeatCount = 0;
            timing.repeatMode = ValueAnimator.RESTART;
            timing.delay = startDelay;
            timing.duration = duration;
            timing.interpolator = interpolator;
            timing.repeatCount = objectAnimator.getRepeatCount();
            timing.repeatMode = objectAnimator.getRepeatMode();
            motionSpec.timings.put(propertyName, timing);
        }
        return motionSpec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MotionSpec)) {
            return false;
        }
        // propertyValues is not compared, so two specs with equal timings are equal even if their
        // values differ. hashCode uses the same map to stay consistent.
        return this.timings.equals(((MotionSpec) obj).timings);
    }

    @Override
    public final int hashCode() {
        return this.timings.hashCode();
    }

    @Override
    public final String toString() {
        return "\n" + MotionSpec.class.getName() + '{' + Integer.toHexString(System.identityHashCode(this)) + " timings: " + this.timings + "}\n";
    }
}
