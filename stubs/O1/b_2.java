// Stands in for datatransport's ProductData (a type only).
package O1;

public class b_2 {
}
