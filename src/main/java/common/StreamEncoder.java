package common;

/**
 * A no-op placeholder object, handed where a listener is expected.
 */
public class StreamEncoder {
}
