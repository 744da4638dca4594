// Stand-in for material's BottomSheetBehavior internals (drag helper, state, setStateInternal are not public there).
package sheet;

import drag.DragHelper;

public class BottomSheetBehavior {
    public DragHelper viewDragHelper;
    public int state;

    public void setStateInternal(int state) {
        this.state = state;
    }
}
