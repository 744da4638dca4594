// Stand-in for ViewCompat's static view-to-animator map.
package viewsupport;

import java.util.WeakHashMap;

public class ViewSupport {
    public static WeakHashMap animatorMap = new WeakHashMap();
}
