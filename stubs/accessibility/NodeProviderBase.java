// Stands in for AccessibilityNodeProviderCompat's base provider (pkg-private in androidx).
package accessibility;

public class NodeProviderBase {
    public NodeProviderBase(Object compat) {
    }
}
