// Stands in for the target of androidx fragment's cancel listener (obfuscated).
package androidx.fragment.app;

public class V_2 {
    public void a() {
    }
}
