// Stands in for Play services' MessengerIpcClient send task.
package ipc;

public class ConnectionTask implements Runnable {
    public ConnectionTask(IpcConnection connection, int mode) {
    }

    @Override
    public void run() {
    }
}
