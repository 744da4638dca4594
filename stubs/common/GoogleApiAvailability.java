// Stand-in for Play services' GoogleApiAvailability (a type only).
package common;

public class GoogleApiAvailability {
}
