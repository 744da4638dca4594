// Stands in for Play services' ResolveAccountResponse.
package gmsinternal;

import android.os.IBinder;

public class AccountResponse {
    public results.ConnectionStatus connectionStatus;
    public IBinder accountAccessorBinder;
}
