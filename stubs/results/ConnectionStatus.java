// Stands in for Play services' ConnectionResult: a connection status code, 0 meaning success.
package results;

public class ConnectionStatus {
    public static final ConnectionStatus SUCCESS = new ConnectionStatus(0);
    public final int statusCode;

    public ConnectionStatus(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSuccess() {
        return statusCode == 0;
    }

    @Override
    public String toString() {
        return "ConnectionStatus{statusCode=" + statusCode + "}";
    }
}
