// Stands in for Play services' MessengerIpcClient exception.
package ipc;

public class IpcException extends Exception {
    public IpcException(String message, Throwable cause) {
        super(message, cause);
    }
}
