// Stands in for an obfuscated transport payload type (a type only).
package z3;

public class TransportPayload {
}
