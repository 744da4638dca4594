// Stand-in for androidx RecyclerView.ItemAnimator (a type only).
package recycler;

public class ItemAnimator {
}
