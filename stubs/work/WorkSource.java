// Stand-in for a work source that feeds a task queue.
package work;

import queue.TaskQueue;

public class WorkSource {
    public TaskQueue queue;
}
