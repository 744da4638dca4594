// Stands in for a library holder of an application context.
package inject;

public class ContextHolder {
    public Object context;
}
