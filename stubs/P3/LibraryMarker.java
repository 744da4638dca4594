// Stands in for an obfuscated library marker interface.
package P3;

public interface LibraryMarker {
}
