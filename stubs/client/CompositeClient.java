// Stands in for Play services' CompositeGoogleApiClient (internals not public there).
package client;

import android.os.Bundle;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import results.ConnectionStatus;

public class CompositeClient {
    public final Lock lock = new ReentrantLock();
    public boolean suspendPending;
    public ConnectionStatus remoteResult;
    public ConnectionStatus localResult;
    public ConnectionListener callbacks;
    public Bundle connectionHint;

    public static void handleSuspended(CompositeClient client, int cause) {
    }

    public static void tryFinish(CompositeClient client) {
    }
}
