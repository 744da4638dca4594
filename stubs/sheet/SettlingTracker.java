// Stand-in for material's bottom-sheet state settling tracker: continueSettlingToState does nothing.
package sheet;

public class SettlingTracker {
    public boolean settlingPosted;
    public BottomSheetBehavior behavior;
    public int targetState;

    public void continueSettlingToState(int state) {
    }
}
