// Stands in for kotlin.random.Random (a type only).
package strategy;

public class Strategy {
}
