// Stands in for kotlin's platform default Random.
package strategy;

public class DefaultStrategy extends Strategy {
}
