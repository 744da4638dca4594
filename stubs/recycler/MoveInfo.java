// Stand-in for androidx DefaultItemAnimator.MoveInfo.
package recycler;

public class MoveInfo {
    public ViewHolder holder;
}
