// Stands in for datatransport's CreationContextFactory.
package transport;

import android.content.Context;

import common.StreamEncoder;
import config.DefaultConfig;

public class ContextFactory {
    /**
     * Arguments ignored, unlike datatransport's.
     */
    public ContextFactory(Context context, StreamEncoder wallClock, DefaultConfig monotonicClock) {
    }
}
