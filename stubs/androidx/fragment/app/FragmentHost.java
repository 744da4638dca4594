// Stands in for an androidx fragment host whose controller runs the pending fragment actions (non-public field).
package androidx.fragment.app;

public class FragmentHost {
    public final Controller controller = new Controller();

    public static class Controller {
        public void execPendingActions() {
        }
    }
}
