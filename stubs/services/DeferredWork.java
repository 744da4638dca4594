// Stand-in for a deferred unit of work run by DeferredAction's default case.
package services;

public interface DeferredWork {
    void execute();
}
