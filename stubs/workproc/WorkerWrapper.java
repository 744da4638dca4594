// Stands in for WorkManager's WorkerWrapper.
package workproc;

public class WorkerWrapper {
    public shared.WorkSpec workSpec;
}
