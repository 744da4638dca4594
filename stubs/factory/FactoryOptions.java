// Stands in for a library loader's options (a type only).
package factory;

public class FactoryOptions {
}
