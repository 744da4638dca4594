// Stand-in for a queued task that knows its queue; run() does nothing.
package queued;

import queue.TaskQueue;

public class QueuedTask implements Runnable {
    public TaskQueue queue;

    @Override
    public void run() {
    }
}
