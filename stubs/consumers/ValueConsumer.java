// Stands in for AndroidX's Consumer.
package consumers;

public interface ValueConsumer {
    void accept(Object value);
}
