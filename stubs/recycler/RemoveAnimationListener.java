// Stand-in for DefaultItemAnimator's remove-animation listener: does nothing.
package recycler;

import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class RemoveAnimationListener extends AnimatorListenerAdapter {
    /**
     * No callbacks; androidx's listener finishes removals.
     */
    public RemoveAnimationListener(DefaultItemAnimator animator, ViewHolder holder, ViewPropertyAnimator viewAnimator, View view) {
    }
}
