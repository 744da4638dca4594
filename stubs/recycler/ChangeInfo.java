// Stand-in for androidx DefaultItemAnimator.ChangeInfo.
package recycler;

public class ChangeInfo {
    public ViewHolder oldHolder;
}
