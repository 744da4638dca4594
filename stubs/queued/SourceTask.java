// Stand-in for a queued task built from a work source.
package queued;

import work.WorkSource;

public class SourceTask extends QueuedTask {
    public SourceTask(WorkSource source) {
    }
}
