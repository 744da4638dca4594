// Stands in for AccessibilityNodeProviderCompat's API 26 provider (pkg-private in androidx).
package accessibility;

public class NodeProviderApi26 {
    public NodeProviderApi26(Object compat) {
    }
}
