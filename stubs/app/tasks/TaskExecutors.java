// Stands in for Play services' TaskExecutors (its direct executor).
package app.tasks;

public final class TaskExecutors {
    public static final ThreadDispatcher DIRECT = new ThreadDispatcher(0);
}
