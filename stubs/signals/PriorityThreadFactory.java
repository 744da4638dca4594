// Stands in for a library's background-priority thread factory.
package signals;

public class PriorityThreadFactory {
}
