// Stands in for Play services' Messenger wrapper.
package shared;

import android.os.IBinder;
import android.os.RemoteException;

public class MessengerHandle {
    public MessengerHandle(IBinder binder) throws RemoteException {
    }
}
