// Stands in for the Unity SCAR adapter's signals collector.
package signals;

import java.util.Map;

public class SignalCollector {
    public Map signalMap;
}
