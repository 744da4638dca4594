// Stands in for androidx DefaultItemAnimator's private pending lists and helpers.
package recycler;

import java.util.ArrayList;

public class ItemAnimatorImpl extends ItemAnimator {
    public final ArrayList<ViewHolder> pendingAdditions = new ArrayList<>();
    public final ArrayList<ViewHolder> pendingRemovals = new ArrayList<>();

    public void resetAnimation(ViewHolder holder) {
    }

    /**
     * Never queues a move.
     */
    public boolean animateMove(ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        return false;
    }
}
