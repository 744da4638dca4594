// Stands in for a library marker interface.
package marker;

public interface LibraryMarker {
}
