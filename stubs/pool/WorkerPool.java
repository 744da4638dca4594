// Stands in for a library worker pool of a given size.
package pool;

public class WorkerPool {
    public WorkerPool(int size) {
    }
}
