// Stands in for Glide's HardwareConfigState.
package bitmaps;

import java.util.concurrent.atomic.AtomicBoolean;

public class BitmapConfigState {
    private static final BitmapConfigState INSTANCE = new BitmapConfigState();
    public final AtomicBoolean hardwareAllowed = new AtomicBoolean();

    public static BitmapConfigState getInstance() {
        return INSTANCE;
    }
}
