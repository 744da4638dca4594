// Stands in for the Unity SCAR adapter's signal-collection listener.
package signalapi;

public interface SignalsCallback {
    void onSignalsCollected(String signals);
}
