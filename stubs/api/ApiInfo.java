// Stands in for Play services' Api descriptor (a type only).
package api;

public class ApiInfo {
}
