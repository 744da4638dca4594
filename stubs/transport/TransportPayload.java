// Stands in for a transport payload type (a type only).
package transport;

public class TransportPayload {
}
