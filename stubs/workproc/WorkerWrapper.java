// Stands in for WorkManager's WorkerWrapper.
package workproc;

public class WorkerWrapper {
    public androidx.work.impl.model.WorkSpec workSpec;
}
