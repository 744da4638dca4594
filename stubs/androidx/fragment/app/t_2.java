// Stands in for an androidx fragment host whose controller flushes pending work (obfuscated).
package androidx.fragment.app;

public class t_2 {
    public final Controller l = new Controller();

    public static class Controller {
        public void O() {
        }
    }
}
