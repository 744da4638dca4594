// Stands in for an injection provider (javax.inject.Provider, non-generic).
package inject;

public interface InstanceProvider {
    Object get();
}
