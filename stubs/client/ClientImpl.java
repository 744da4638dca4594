// Stands in for Play services' GoogleApiClientImpl (internals not public there).
package client;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import clientapi.ApiClient;

public class ClientImpl {
    public final Map<Object, ApiClient> clients = new HashMap<>();
    public final ScopeHolder scopeHolder = new ScopeHolder();
    public final Lock lock = new ReentrantLock();
    public final Condition stateCondition = lock.newCondition();
    public ConnectingState state;
    public Object settings, optionalApis, availability, signInBuilder;
    public Context context;

    public static class ScopeHolder {
        public Set<Object> scopes;
    }
}
