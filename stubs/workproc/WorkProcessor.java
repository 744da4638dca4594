// Stands in for WorkManager's Processor.
package workproc;

import java.util.Map;

public class WorkProcessor {
    public Object lock;
    public Map foregroundWorkMap;
    public Map enqueuedWorkMap;
}
