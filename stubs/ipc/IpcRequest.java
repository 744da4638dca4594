// Stands in for Play services' MessengerIpcClient request.
package ipc;

public class IpcRequest {
    public int requestId;

    public void fail(IpcException e) {
    }
}
