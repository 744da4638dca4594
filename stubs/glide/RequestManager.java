// Stand-in for Glide's RequestManager: its lifecycle field is package-private there; the listener callbacks do nothing.
package glide;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

public class RequestManager implements LifecycleListener {
    public Lifecycle lifecycle;

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
