// Stand-in for the anonymous end-of-transition Runnable of androidx DefaultSpecialEffectsController (its AnimationInfo is private there).
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public class EndViewTransitionRunnable {
    public ViewGroup container;
    public View viewToAnimate;
    public AnimationInfo animationInfo;

    public static class AnimationInfo {
        public void completeSpecialEffect() {
        }
    }
}
