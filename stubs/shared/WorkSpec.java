// Stands in for WorkManager's WorkSpec.
package shared;

public class WorkSpec {
    public String workerClassName;

    public boolean hasConstraints() {
        return false;
    }
}
