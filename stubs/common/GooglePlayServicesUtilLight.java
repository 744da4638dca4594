// Stand-in for Play services' once-per-process notification-cancel flag.
package common;

import java.util.concurrent.atomic.AtomicBoolean;

public class GooglePlayServicesUtilLight {
    public static final AtomicBoolean sCanceledAvailabilityNotification = new AtomicBoolean();
}
