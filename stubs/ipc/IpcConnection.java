// Stands in for Play services' MessengerIpcClient connection.
package ipc;

import android.util.SparseArray;

import java.util.concurrent.Executor;

public class IpcConnection {
    public SparseArray requests;
    public shared.MessengerHandle messenger;
    public int state;
    public Client client;

    public void unbindIfIdle() {
    }

    public void fail(String reason) {
    }

    public static class Client {
        public Executor executor;
    }
}
