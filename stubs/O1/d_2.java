// Stands in for datatransport's Priority.
package O1;

public enum d_2 {
    DEFAULT
}
