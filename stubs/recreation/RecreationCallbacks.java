// Stands in for AndroidX ActivityRecreator's lifecycle-check callbacks.
package recreation;

import android.app.Application;

public abstract class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object recreatingToken;
}
