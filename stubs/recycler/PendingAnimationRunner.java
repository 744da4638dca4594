// Stand-in for DefaultItemAnimator's pending move/change/add runnables: run() does nothing.
package recycler;

import java.util.ArrayList;

public class PendingAnimationRunner implements Runnable {
    public PendingAnimationRunner(DefaultItemAnimator animator, ArrayList items, int kind) {
    }

    @Override
    public void run() {
    }
}
