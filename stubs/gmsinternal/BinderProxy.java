// Stands in for Play services' binder proxy of IAccountAccessor.
package gmsinternal;

import android.os.IBinder;

public class BinderProxy implements AccountAccessor {
    public BinderProxy(IBinder remote, String descriptor, int code) {
    }
}
