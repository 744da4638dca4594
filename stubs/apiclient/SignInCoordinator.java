// Stands in for Play services' sign-in coordinator.
package apiclient;

import java.util.Set;

public class SignInCoordinator {
    public ConnectionHandler handler;
    public SignInClient signInClient;
    public Set scopes;

    public static class SignInClient {
        public void disconnect() {
        }
    }
}
