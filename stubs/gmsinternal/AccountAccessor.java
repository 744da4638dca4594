// Stands in for Play services' IAccountAccessor.
package gmsinternal;

public interface AccountAccessor {
}
