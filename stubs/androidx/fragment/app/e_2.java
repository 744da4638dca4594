// Stand-in for the anonymous end-of-transition Runnable of androidx DefaultSpecialEffectsController.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public class e_2 {
    public ViewGroup b;
    public View c;
    public Completion d;

    public static class Completion {
        public void d() {
        }
    }
}
