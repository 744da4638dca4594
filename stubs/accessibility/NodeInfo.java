// Stands in for androidx AccessibilityNodeInfoCompat (a return type only).
package accessibility;

public class NodeInfo {
}
