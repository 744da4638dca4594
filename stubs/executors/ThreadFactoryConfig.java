// Stands in for Glide's GlideExecutor thread factory.
package executors;

public class ThreadFactoryConfig {
    public boolean preventNetwork;
    public Object throwableStrategy;
}
