// Stand-in for androidx ViewDragHelper's settle step and drag state: nothing settles.
package drag;

public class DragHelper {
    public boolean continueSettling() {
        return false;
    }

    public void setDragState(int state) {
    }
}
