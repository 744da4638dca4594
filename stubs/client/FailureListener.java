// Stands in for Play services' OnConnectionFailedListener.
package client;

import results.ConnectionStatus;

public interface FailureListener {
    void onConnectionFailed(ConnectionStatus result);
}
