// Stands in for a library task provider (a type only).
package app.motion.factory;

public interface TaskProvider {
}
