// Stands in for WorkManager's SystemForegroundDispatcher.
package fgservice;

import java.util.Map;
import java.util.Set;

public class ForegroundDispatcher {
    public Manager workManager;
    public Object lock;
    public Map workSpecById;
    public Set trackedSpecs;
    public Tracker constraintsTracker;

    public static class Manager {
        public workproc.WorkProcessor processor;
    }

    public static class Tracker {
        /**
         * Empty; WorkManager's version tracks these specs' constraints.
         */
        public void replace(Iterable specs) {
        }
    }
}
