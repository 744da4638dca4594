// Stand-in for androidx RecyclerView's FastScroller state (package-private there).
package recycler;

import android.animation.ValueAnimator;

public class FastScroller {
    public int mAnimationState;
    public ValueAnimator mShowHideAnimator;
}
