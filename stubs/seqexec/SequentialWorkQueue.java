// Stands in for Guava's SequentialExecutor.
package seqexec;

import java.util.ArrayDeque;
import java.util.logging.Logger;

public class SequentialWorkQueue {
    public static final Logger log = Logger.getLogger(SequentialWorkQueue.class.getName());
    public ArrayDeque queue;
    public int workerState;
    public long workerRunCount;
}
