// Stands in for AndroidX's ActivityRecreator.
package recreation;

import java.lang.reflect.Method;

public class ActivityRecreator {
    public static Method performStop3Params;
    public static Method performStop2Params;
}
