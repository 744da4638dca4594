// Stand-in for androidx LiveData's pending-post fields (package-private there): setValue does nothing.
package livedata;

public class LiveData {
    public static final Object NOT_SET = new Object();
    public final Object mDataLock = new Object();
    public volatile Object mPendingData = NOT_SET;

    public void setValue(Object value) {
    }
}
