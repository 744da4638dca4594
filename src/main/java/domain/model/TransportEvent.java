/*
 * Pairs a transport payload with product data as an event value; equality, hash and text form use
 * both fields together with the DEFAULT priority, which every instance reports, plus a code that
 * the text form always shows as null.
 */
package domain.model;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.ProductData;

import transport.TransportPayload;

public final class TransportEvent {

    public final TransportPayload payload;

    public final ProductData productData;

    public TransportEvent(final TransportPayload payload, final ProductData productData) {
        this.payload = payload;
        this.productData = productData;
    }

    @Override
    public final boolean equals(final Object object) {
        if (object != this) {
            if (object instanceof TransportEvent) {
                final TransportEvent other = (TransportEvent) object;
                if (this.payload.equals(other.payload)) {
                    // Priority is fixed at DEFAULT, so only payload and productData can make two
                    // events differ.
                    final Priority priority = Priority.DEFAULT;
                    if (priority.equals(priority)) {
                        if (this.productData.equals(other.productData)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each part's hash is mixed in turn with a multiply and an XOR, in the order payload,
        // priority, productData.
        final int result = ((1000003 * 1000003 ^ this.payload.hashCode()) * 1000003 ^ Priority.DEFAULT.hashCode()) * 1000003;
        return this.productData.hashCode() ^ result;
    }

    @Override
    public final String toString() {
        return "Event{code=null, payload=" + this.payload + ", priority=" + Priority.DEFAULT + ", productData=" + this.productData + "}";
    }
}
