// Stands in for Play services' SignInResponse.
package signin;

public class SignInResponse {
    public results.ConnectionStatus connectionStatus;
    public gmsinternal.AccountResponse accountResponse;
}
