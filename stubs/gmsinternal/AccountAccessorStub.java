// Stands in for Play services' IAccountAccessor.Stub.
package gmsinternal;

public class AccountAccessorStub {
    public static int classToken;
}
