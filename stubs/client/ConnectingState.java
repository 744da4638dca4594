// Stands in for Play services' GoogleApiClient connecting state.
package client;

import android.content.Context;

import java.util.concurrent.locks.Lock;

public class ConnectingState {
    public ConnectingState(ClientImpl client, Object settings, Object optionalApis, Object availability,
                           Object signInBuilder, Lock lock, Context context) {
    }

    public void begin() {
    }
}
