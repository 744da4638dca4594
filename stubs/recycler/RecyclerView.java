// Stand-in for androidx RecyclerView's package-private item-animator fields.
package recycler;

public class RecyclerView {
    public ItemAnimator mItemAnimator;
    public boolean mPostedAnimatorRunner;
    // TaggedWrapper's obfuscated names: P = the item animator, S() = post the animation runner, j = the recycler, f() = add an animating view.
    public Object P;
    public final Recycler j = new Recycler();

    public void S() {
    }

    public void f(ViewHolder holder) {
    }

    public static class Recycler {
        public void j(ViewHolder holder) {
        }
    }
}
