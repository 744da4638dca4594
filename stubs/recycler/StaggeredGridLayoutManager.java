// Stand-in for androidx StaggeredGridLayoutManager's package-private checkForGaps: finds none.
package recycler;

public class StaggeredGridLayoutManager {
    public boolean checkForGaps() {
        return false;
    }
}
