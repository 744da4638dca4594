// Stand-in for androidx AutoScrollHelper's ClampedScroller: getValueAt is 0.
package scroll;

public class ClampedScroller {
    public long mStartTime;
    public long mStopTime;
    public long mDeltaTime;
    public float mStopValue;
    public int mEffectiveRampDown;
    public float mTargetVelocityY;

    public float getValueAt(long time) {
        return 0f;
    }
}
