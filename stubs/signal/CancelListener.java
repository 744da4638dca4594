// Stands in for a library cancel listener (CancellationSignal-style trigger).
package signal;

public interface CancelListener {
    void trigger();
}
