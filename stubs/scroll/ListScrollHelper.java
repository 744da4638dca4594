// Stand-in for androidx ListViewAutoScrollHelper's state: shouldAnimate() is false.
package scroll;

import android.view.View;
import android.widget.ListView;

public class ListScrollHelper {
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;
    public ClampedScroller scroller;
    public View target;
    public ListView listView;

    /**
     * Always false here; androidx checks scrollability.
     */
    public boolean shouldAnimate() {
        return false;
    }
}
