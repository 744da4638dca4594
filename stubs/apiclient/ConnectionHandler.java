// Stands in for Play services' GoogleApiManager client handler.
package apiclient;

import java.util.Map;
import java.util.Set;

public class ConnectionHandler {
    public Manager manager;
    public Object apiKey;
    public boolean ready;
    public clientapi.ApiClient client;
    public gmsinternal.AccountAccessor accountAccessor;
    public Set scopes;

    public void onSignInFailed(results.ConnectionStatus status) {
    }

    public static class Manager {
        public Map clients;
    }
}
