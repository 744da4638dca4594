// Stands in for AndroidX's SettableFuture: it holds a value or an error, or takes another one's outcome.
package futures;

import java.util.concurrent.ExecutionException;

public class SettableResult {
    public Object value;
    private Throwable error;

    /**
     * Never blocks, unlike SettableFuture.get.
     */
    public Object get() throws ExecutionException {
        if (error != null) {
            throw new ExecutionException(error);
        }
        return value;
    }

    public void setException(Throwable t) {
        error = t;
    }

    public void setFuture(SettableResult other) {
        value = other.value;
        error = other.error;
    }
}
