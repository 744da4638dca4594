// Stand-in for androidx DefaultItemAnimator's private pending lists and durations.
package recycler;

import java.util.ArrayList;

public class DefaultItemAnimator extends ItemAnimator {
    public ArrayList mPendingRemovals = new ArrayList();
    public ArrayList mPendingMoves = new ArrayList();
    public ArrayList mPendingChanges = new ArrayList();
    public ArrayList mPendingAdditions = new ArrayList();
    public ArrayList mRemoveAnimations = new ArrayList();
    public ArrayList mMovesList = new ArrayList();
    public ArrayList mChangesList = new ArrayList();
    public ArrayList mAdditionsList = new ArrayList();
    /**
     * These start at 0 here; androidx's ItemAnimator defaults the remove duration to 120 ms.
     */
    public long mRemoveDuration;
    public long mMoveDuration;
    public long mChangeDuration;
}
