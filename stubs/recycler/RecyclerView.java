// Stand-in for androidx RecyclerView's package-private item-animator fields and helpers.
package recycler;

public class RecyclerView {
    public ItemAnimator mItemAnimator;
    public boolean mPostedAnimatorRunner;
    public final Recycler mRecycler = new Recycler();

    public void postAnimationRunner() {
    }

    public void addAnimatingView(ViewHolder holder) {
    }

    public static class Recycler {
        public void unscrapView(ViewHolder holder) {
        }
    }
}
