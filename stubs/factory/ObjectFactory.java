// Stands in for a library factory interface (build one object).
package factory;

public interface ObjectFactory {
    Object build();
}
