// Stands in for Play services' Api.Client.
package clientapi;

import java.util.Set;

public interface ApiClient {
    boolean requiresSignIn();

    void getRemoteService(gmsinternal.AccountAccessor accessor, Set scopes);

    Set getScopes();

    void disconnect(String reason);

    void disconnect();
}
