// Stands in for Play services' client connection-failure callback.
package apiclient;

public class ClientConnection {
    public void onConnectionFailed(results.ConnectionStatus status, Object extra) {
    }
}
