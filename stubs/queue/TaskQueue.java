// Stand-in for a task queue: startNext polls pending into active and runs it.
package queue;

import java.util.ArrayDeque;

import queued.QueuedTask;

public class TaskQueue {
    public final ArrayDeque pending = new ArrayDeque();
    public QueuedTask active;

    public TaskQueue(pool.WorkerPool pool, app.motion.factory.TaskProvider provider, common.StreamEncoder encoder) {
    }

    public void startNext() {
        active = (QueuedTask) pending.poll();
        if (active != null) {
            active.run();
        }
    }
}
