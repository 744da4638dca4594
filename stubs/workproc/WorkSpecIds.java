// Stands in for WorkManager's WorkSpecKt.generationalId (newer than the work-runtime in the pom).
package workproc;

public class WorkSpecIds {
    /**
     * Gives null here, unlike WorkManager, which returns the spec's generational id.
     */
    public static Object generationalId(androidx.work.impl.model.WorkSpec spec) {
        return null;
    }
}
